/*
 * Submits the coupon behind a loading indicator, then dismisses the dialog on success or shows a
 * mapped error message on failure.
 */
package app.cyvoza.tab

import com.welteza.app.model.navCmd.DismissDialogNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class WannaClearCouponLambda(private val viewModel: CouponTabViewModel) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.setLoading(true)

            // Keeps the loading state visible for at least 300 ms before the repository call.
            delay(300)

            viewModel.couponRepository.submitCoupon()
        }.onSuccess {
            viewModel.setLoading(false)
            viewModel.postNavCommand(DismissDialogNavCmd())
        }.exceptionOrNull()
            // A cancellation only counts as a failure through its cause
            ?.let { if (it is CancellationException) it.cause else it }
            ?.let { error ->
                viewModel.setLoading(false)
                // Reached for a real failure or for a cancellation that has a cause; a
                // cancellation without a cause reaches neither branch, so loading stays on.
                viewModel.showError(viewModel.errorHandler.toErrorMessage(error))
            }
    }
}
