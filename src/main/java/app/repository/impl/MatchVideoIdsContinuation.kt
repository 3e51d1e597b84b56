/*
 * Holds the suspended state of getMatchVideoIds. Each resume stores the result, sets the label's
 * sign bit and re-enters the method with this object. The outcome goes to the caller's
 * continuation only when the method does not suspend again.
 */
package app.repository.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MatchVideoIdsContinuation(
    val repository: IdsRepositoryImpl,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion.context

    var forceRefresh: Boolean = false
    var label: Int = 0
    var result: Result<Any?>? = null

    /**
     * An exception thrown by the re-entry is caught by runCatching and resumes completion as a
     * failure.
     */
    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit tells getMatchVideoIds to reuse this state instead of starting over.
        label = label or Int.MIN_VALUE
        val outcome = runCatching { repository.getMatchVideoIds(false, this) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }
}
