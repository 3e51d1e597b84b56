/*
 * Rebuilds the message pool from a "list_threads" payload in two passes. The first pass walks each
 * thread, adds a queue message for an active thread that needs one, collects its parseable events
 * and remembers the last active thread, keeping only threads that qualify. The second pass upserts
 * every kept event as read. Finally the chat thread is set from the active thread, or else from
 * the last kept one, and the pool is validated and listeners notified.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCPayloadsThread
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import socket.SocketClient
import java.text.DateFormat
import org.json.JSONArray
import org.json.JSONObject

class LCListThreadsHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat,
    private val serverDateFormat: DateFormat,
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "list_threads"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {

        // A missing threads array becomes empty, so only validation and notification run.
        val threadsArray = payloadObject?.optJSONArray("threads") ?: JSONArray()

        val payloadsThreads = mutableListOf<LCPayloadsThread>()
        var chatThread: LCChat.Thread? = null
        for (i in 0 until threadsArray.length()) {
            val threadObject = threadsArray.optJSONObject(i) ?: continue

            val threadId = threadObject.optString("id")
            val isActive = threadObject.optBoolean("active")

            // queue section
            val queue = threadObject.optJSONObject("queue")?.let { queueObject ->
                LCMessageType.Queue(
                    chatId = chatActions.getChat().id,
                    threadId = threadId,
                    position = queueObject.optInt("position"),
                    waitInSeconds = queueObject.optInt("wait_time")
                )
            }
            // The queue message goes into the pool at once, before any event of this or later
            // threads is added.
            if (isActive && queue?.needShow() == true) chatActions.addOrReplaceMessageInPool(LCMessage.createQueueMessage(queue, onlyDateFormat))

            // events section
            var isContainsCustomer = false
            val events = mutableListOf<LCPayloadsThread.Event>()
            val eventsArray = threadObject.optJSONArray("events") ?: JSONArray()
            for (j in 0 until eventsArray.length()) {
                val eventObject = eventsArray.optJSONObject(j)
                val messageType = LCMessageType.createFromString(eventObject)
                // Events that are not objects or whose type does not parse are skipped and do not
                // count toward keeping the thread.
                if (eventObject == null || messageType == null) {
                    continue
                }

                val serviceId = eventObject.optString("id")
                // Reusing the local id of a message already known by this server id lets the later
                // upsert target that message.
                val localId = chatActions.getMessageByServerId(serviceId)?.localId ?: serviceId
                val createdAt = eventObject.optString("created_at")
                val authorId = eventObject.optString("author_id")
                val user = chatActions.getUserById(authorId)
                if (!isContainsCustomer && user?.type == LCUser.Type.CUSTOMER) isContainsCustomer = true

                events.add(
                    LCPayloadsThread.Event(
                        localId = localId,
                        serverId = serviceId,
                        createdAt = createdAt,
                        type = messageType,
                        user = user,
                    )
                )
            }
            // A thread is kept if any event is by a customer, or if it is active with at least one
            // event; for example, an inactive thread holding only non-customer events is dropped.
            if (isContainsCustomer || (isActive && events.isNotEmpty())) payloadsThreads.add(
                LCPayloadsThread(
                    id = threadId,
                    active = isActive,
                    events = events,
                )
            )

            // If several threads are active, the last one in the array wins.
            if (isActive) chatThread = LCChat.Thread(
                id = threadId,
                active = true,
            )
        }

        payloadsThreads.forEach { payloadsThread ->
            payloadsThread.events.forEach { event ->
                val serverDate = LCMessageDate.createFromUTCString(event.createdAt, serverDateFormat, onlyDateFormat)
                // A message already in the pool keeps its local date; a new one takes the server
                // date.
                val localDate = chatActions.getMessageByLocalId(event.localId)?.localDate ?: serverDate

                chatActions.addOrReplaceMessageInPool(
                    localId = event.localId,
                    threadId = payloadsThread.id,
                    serverId = event.serverId,
                    localDate = localDate,
                    serverDate = serverDate,
                    user = event.user,
                    type = event.type,
                    state = LCMessageState.DELIVERED_READ,
                )

            }
        }

        // With no active thread, the last kept thread is used along with its own active flag; if
        // none was kept, chatThread stays null and newChatThread is not called.
        if (chatThread == null) {
            val lastPayloadsThread = payloadsThreads.lastOrNull()

            chatThread = lastPayloadsThread?.let {
                LCChat.Thread(
                    id = it.id,
                    active = it.active,
                )
            }
        }

        if (chatThread != null) chatActions.newChatThread(chatThread)
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()

        return true
    }
}
