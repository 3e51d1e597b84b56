package app.repository.impl

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Resends a message that previously failed; any error along the way is swallowed.
 */
class SendMessageAgainContinuation(
    private val message: LCMessage,
    private val repository: LivechatRepositoryImpl,
) {
    suspend fun invoke() {
        runCatching {
            // Only messages in ERROR are resent; any other state leaves the pool unchanged.
            if (message.state == LCMessageState.ERROR) {
                val readyToSend = repository.isReadyToSend()
                val date = LCMessageDate.createFromNow(repository.dateProvider)
                val localId = message.localId
                val serverId = message.serverId
                // Without a ready connection the thread id is empty and the message waits in the
                // pool instead of going out.
                val threadId = if (readyToSend) repository.chatState.thread.id else ""
                val user = message.user
                val type = message.type
                val state = if (readyToSend) LCMessageState.DELIVERING
                else LCMessageState.WAITING_FOR_DELIVERING
                // The same timestamp fills both date fields, so the resent message sorts as newly
                // sent.
                repository.addOrReplaceMessageInPool(localId, serverId, threadId, date, date, user, type, state)
                repository.validateMessagesPool()
                repository.notifyMessages()
                if (readyToSend) {
                    // Short pause before pushing the message to the socket
                    delay(150L)
                    val payload = message.asPayload(repository)
                    // A null payload skips sending, leaving the entry in DELIVERING.
                    if (payload != null) {
                        repository.socket.send(payload.formMessage())
                    }
                }
            }
        }
    }
}

/**
 * Reacts only when the connection flag actually changes.
 */
class OnlineStatusCollector(
    private val connectedRef: BooleanRef,
    private val repository: LivechatRepositoryImpl,
) {
    suspend fun invoke(connected: Boolean): Unit {
        // Repeating the same flag value launches no extra status refresh.
        if (this.connectedRef.element != connected) {
            this.connectedRef.element = connected
            this.repository.launch(block = StatusRefreshCoroutine(this.repository, null))
        }
    }
}

class MessageDateComparator : Comparator<LCMessage> {
    override fun compare(first: LCMessage, second: LCMessage): Int {
        // Orders messages by local date and time, earliest first.
        return compareValues(
            first.localDate.dateAndTime,
            second.localDate.dateAndTime
        )
    }
}
