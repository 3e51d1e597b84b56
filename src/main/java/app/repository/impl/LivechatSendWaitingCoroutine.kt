/*
 * Sends queued live-chat messages over the repository's socket in two passes: first each message
 * without a thread id is stored in the pool with the current thread's id, then each message is
 * built into a payload and sent.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCMessage
import kotlin.coroutines.cancellation.CancellationException

class LivechatSendWaitingCoroutine(private val waitingMessages: List<LCMessage>, private val livechatRepository: LivechatRepositoryImpl){

    suspend fun sendWaitingMessages() {
        // A failed send does not stop the remaining sends; the failed message is marked as an error.
        runCatching {

            for (message in waitingMessages) {
                if (message.threadId.isBlank()) {
                    // Only the pooled copy gets the thread id, so the send loop below still works
                    // on the original objects with a blank id.
                    val composeMessageWithThreadId = message.copy(threadId = livechatRepository.chat.thread.id)
                    livechatRepository.addOrReplaceMessageInPool(composeMessageWithThreadId)
                }
            }

            for (message in waitingMessages) {
                try {
                    val lcMessageToSend = message.asPayload(livechatRepository)
                    if (lcMessageToSend != null) {
                        livechatRepository.socket.send(lcMessageToSend.formMessage())
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the caller stops the loop instead of marking a
                    // message as an error.
                    throw e
                } catch (e: Exception) {
                    if (livechatRepository.markMessageAsError(message.localId)) livechatRepository.notifyMessages()
                }
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

}
