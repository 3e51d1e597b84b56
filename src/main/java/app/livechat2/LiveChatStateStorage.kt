/*
 * Contract for setting and reading the live chat LCUsingState.
 */
package app.livechat2

import com.welteza.app.model.livechat.LCUsingState

interface LiveChatStateStorage {
    fun setUsingState(state: LCUsingState)
    fun getUsingState(): LCUsingState
}
