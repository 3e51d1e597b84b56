/*
 * Holds the live chat using state in memory only; each new instance starts at NOT_USING.
 */
package app.storage

import app.livechat2.LiveChatStateStorage
import com.welteza.app.model.livechat.LCUsingState

class LiveChatUsingStateHolder: LiveChatStateStorage {

    private var usingState = LCUsingState.NOT_USING

    override fun getUsingState(): LCUsingState {
        return usingState
    }

    override fun setUsingState(value: LCUsingState) {
        usingState = value
    }
}
