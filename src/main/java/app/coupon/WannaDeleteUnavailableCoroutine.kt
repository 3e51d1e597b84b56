/*
 * Raises the coeff-changed flag, waits 300 ms, then calls placeAllBets and casts its result to
 * Coupon. An empty coupon dismisses the dialog. Otherwise the flow waits another 300 ms and clears
 * the flag. On failure it resets the flag and shows the error message.
 */
package app.coupon

import com.welteza.app.model.Coupon
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class WannaDeleteUnavailableCoroutine(
    private val viewModel: CouponViewModel,
) {
    suspend fun wannaDeleteUnavailable() {

        viewModel.apply {

            runCatching {

                postIfChanged(StartCoeffChangedOnce(viewModel))

                delay(300L)

                // A result that is not a Coupon throws ClassCastException inside runCatching, so
                // it goes to onFailure.
                couponRepository.placeAllBets() as Coupon
            }.onSuccess { oldCoupon: Coupon ->

                when {
                    oldCoupon.items.isEmpty() -> {

                        postNavCommand(
                            DismissDialogNavCmd(
                            )
                        )
                    }
                    else -> {

                        // This delay runs in onSuccess, outside runCatching, so a cancellation
                        // here reaches the caller instead of onFailure.
                        delay(300L)

                        postIfChanged(ClearCoeffChanged(viewModel))
                    }
                }
            }.onFailure { throwable ->

                // a cancellation is only reported when it wraps a cause
                val errorThrowable = if (throwable is CancellationException) {
                    throwable.cause
                } else {
                    throwable
                }

                // If errorThrowable is null, the flag raised at the start stays raised, because
                // ResetCoeffChanged is not posted.
                if (errorThrowable != null) {
                    postIfChanged(ResetCoeffChanged(viewModel))

                    showError(
                        errorMessageHandler.toErrorMessage(
                            throwable = errorThrowable,
                        )
                    )
                }
            }
        }
    }
}
