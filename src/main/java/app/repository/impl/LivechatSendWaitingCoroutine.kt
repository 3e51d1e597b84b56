package app.repository.impl

import com.welteza.app.model.livechat.LCMessage

class LivechatSendWaitingCoroutine(private val waitingMessages: List<LCMessage>, private val livechatRepository: LivechatRepositoryImpl){

    suspend fun sendWaitingMessages() {
        // Any exception stops the remaining sends and is swallowed here.
        runCatching {

            // First pass: messages without a thread get the current chat thread's id in the pool
            // before any send.
            for (message in waitingMessages) {
                if (message.threadId.isBlank()) {
                    val composeMessageWithThreadId = message.copy(threadId = livechatRepository.chat.thread.id)
                    livechatRepository.addOrReplaceMessageInPool(composeMessageWithThreadId)
                }
            }

            for (message in waitingMessages) {
                // A message with no payload is skipped.
                val lcMessageToSend = message.asPayload(livechatRepository)
                if (lcMessageToSend != null) {
                    livechatRepository.socket.send(lcMessageToSend.formMessage())
                }
            }
        }
    }

}
