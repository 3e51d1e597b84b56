/*
 * Supplies session data: a suspending fetch of the session id, synchronous session fields per
 * ChatType, a session key, a TechInfo StateFlow and an end call.
 */
package app.repository

import com.welteza.app.model.TechInfo
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import kotlinx.coroutines.flow.StateFlow

interface LiveChatSession {
    suspend fun fetchSessionId(): String
    fun getSessionFields(chatType: ChatType): LCSessionFields
    fun getSessionKey(): String
    fun getSessionState(): StateFlow<TechInfo>
    fun endSession()
}
