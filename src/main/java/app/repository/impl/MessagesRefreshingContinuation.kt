package app.repository.impl

import com.welteza.app.model.MessagesCountState
import app.network.parsing.displayMessage
import kotlinx.coroutines.CoroutineScope
import model.MessagesCount
import java.util.concurrent.CancellationException

class MessagesRefreshingContinuation(
    private val repository: MessagesRepositoryImpl,
    private val count: MessagesCount,
) {
    suspend fun refreshMessagesCount(scope: CoroutineScope) {
        runCatching {
            repository.refreshing = true
            repository.logger.log("refreshing messages count")
            repository.countState.value = MessagesCountState.Authorized.Refreshing(count)
            repository.apiScope.apiCall().call().messagesApi.getMessagesCount()
        }.onSuccess {
            repository.logger.log("success-refreshing messages count = $it")
            repository.countState.value = repository.toCountState(it)
            repository.refreshing = false
        }.onFailure { throwable ->
            // A cancellation is reported only through its cause; without one it is ignored.
            val error = if (throwable is CancellationException) {
                throwable.cause ?: return@onFailure
            } else {
                throwable
            }
            repository.logger.log("error-refreshing messages count = ${error.displayMessage()}")
            repository.countState.value = repository.toCountState(count)
            repository.refreshing = false
        }
    }
}
