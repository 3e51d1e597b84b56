package app.repository.impl

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Saved frame for submitOrder: the fields keep its locals across suspensions, and
 * label records where to resume.
 */
class VerificationOrderContinuation(
    val repository: VerificationRepositoryImpl,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion.context

    var savedRepository: VerificationRepositoryImpl? = null
    var firstValue: Serializable? = null
    var secondValue: Serializable? = null
    var firstPair: Pair<*, *>? = null
    var secondPair: Pair<*, *>? = null
    var label: Int = 0
    var result: Result<Any?>? = null

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit tells submitOrder to reuse this state instead of starting over.
        label = label or Int.MIN_VALUE
        // Re-enters with null so the saved fields are used instead of new arguments.
        val outcome = runCatching { repository.submitOrder(null, this) }
        // COROUTINE_SUSPENDED means this frame resumes again later; a value or an exception goes
        // to completion.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }
}
