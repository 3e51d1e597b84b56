/*
 * Submits one identification order through the repository and gives the caller nothing back.
 */
package app.repository.impl

import app.verification3.IdentInfo
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.verification3.IdentMethod
import kotlinx.coroutines.CoroutineScope

class PostOrderHandleContinuation(
    private val repository: IdentificationRepositoryImpl,
    private val order: IdentMethod,
    private val retryOnFail: Boolean
) {
    var scope: CoroutineScope? = null

    // The outcome is wrapped and then dropped, so failures never propagate.
    suspend fun invokeSuspend() {
        try {
            // retryOnFail is handed to submitOrder unchanged. This class does no retrying of its
            // own.
            val result = repository.submitOrder(order, retryOnFail)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure<IdentInfo>(e)
        }
    }
}
