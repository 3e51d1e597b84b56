/*
 * Acts once on the stored livechat using state: if not using, it marks the chat offline and
 * cancels the repository's job; if using, it disconnects the socket after eight seconds.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCUsingState
import kotlinx.coroutines.delay

class TryReconnectingCoroutine(
    private val repository: LivechatRepositoryImpl
) {
    // Any failure during the attempt is swallowed.
    suspend fun run() {
        runCatching {
            when (repository.livechatUsingStateStorage.getUsingState()) {
                LCUsingState.NOT_USING -> {
                    repository.updateChatState(LCChat.State.OFFLINE)
                    repository.cancelJob()
                }

                LCUsingState.USING -> {
                    // runCatching also catches any cancellation thrown during this wait.
                    delay(8000)
                    repository.socket.disconnect()
                }
            }
        }
    }
}
