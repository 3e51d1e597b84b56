/*
 * Declares the operations that outgoing payloads and other chat code use to read and change shared
 * chat state: activation, chat id, thread, typing, users and a pool of messages that can be looked
 * up by local or by server id. Payloads such as resume and deactivate set the activation when
 * their frame is formed, and message payloads read the current chat id through getChat.
 */
package com.welteza.app.model.livechat.interfaces

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser

interface LCChatActions {
    fun newChatActivation(activation: LCChat.Activation)
    fun newChatId(id: String)
    fun newChatThread(thread: LCChat.Thread)
    fun newTyping(typing: LCTyping)
    fun addUsers(users: Map<String, LCUser>)
    fun addUser(user: LCUser)
    suspend fun addOrReplaceMessageInPool(message: LCMessage)
    /**
     * This overload takes each message field separately, including both a local and a server id
     * and date.
     */
    suspend fun addOrReplaceMessageInPool(localId: String, serverId: String, threadId: String, localDate: LCMessageDate, serverDate: LCMessageDate, user: LCUser?, type: LCMessageType, state: LCMessageState)
    fun notifyMessages()
    suspend fun removeMessageInPool(message: LCMessage)
    suspend fun removeMessageInPool(localId: String)
    suspend fun markMessageAsDelivered(localId: String): Boolean
    suspend fun markMessageAsError(localId: String): Boolean
    suspend fun markMessagesAsSeen(): Boolean
    suspend fun validateMessagesPool()
    /**
     * Lookups have nullable results, so callers must handle a lookup that finds nothing.
     */
    fun getMessageByServerId(serverId: String): LCMessage?
    fun getMessageByLocalId(localId: String): LCMessage?
    fun getUserById(id: String): LCUser?
    fun getCustomer(): LCUser?
    fun getChat(): LCChat
}
