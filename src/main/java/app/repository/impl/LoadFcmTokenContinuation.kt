/*
 * Holds resume state for TechInfoRepositoryImpl.loadToken; invokeSuspend stores the delivered
 * result and re-enters loadToken with itself.
 */
package app.repository.impl

import kotlin.coroutines.Continuation

class LoadFcmTokenContinuation(
    private val repository: TechInfoRepositoryImpl,
    val completion: Continuation<Any?>,
) {
    var tokenRepository: TechInfoRepositoryImpl? = null
    var result: Any? = null
    /**
     * Step marker read by loadToken; invokeSuspend ORs in only the sign bit, so the lower step
     * bits stay intact.
     */
    var label: Int = 0

    fun invokeSuspend(result: Any): Any? {
        this.result = result
        // marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return repository.loadToken(this)
    }
}
