/*
 * Keeps the suspended state of placeSystemBet between suspensions. The fields hold values saved
 * across suspension points, and result takes each resumed value. resumeWith re-enters
 * placeSystemBet with null arguments and this object, then forwards the outcome to completion
 * unless the call suspends again.
 */
package app.repository.impl

import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.PlaceBet
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlaceSystemBetContinuation(
    val repository: CouponRepositoryImpl,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion.context

    var savedRepository: CouponRepositoryImpl? = null
    var system: PlaceBet.System? = null
    var analyticsBundle: ExpressSystemAnalyticsBundle? = null
    var list: List<*>? = null
    var label: Int = 0
    var result: Result<Any?>? = null

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit tells placeSystemBet to reuse this state instead of starting over.
        label = label or Int.MIN_VALUE
        // runCatching turns an exception from the re-entry into a failed Result that completion
        // receives.
        val outcome = runCatching { repository.placeSystemBet(null, null, this) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }
}
