/*
 * Submits the entered code: marks the state as confirming, saves the code field's text through the
 * repository, then clears the flag and shows a success dialog or a handled error.
 */
package app.emailflow.confirm

import com.welteza.app.bet.R
import java.util.concurrent.CancellationException

class WannaConfirmLambda(private val viewModel: EmailConfirmViewModel) {

    suspend operator fun invoke() {
        runCatching {
            // Published first, so the button shows loading and stops taking clicks.
            viewModel.state.isConfirming = true
            viewModel.postState()

            val deviceId = viewModel.state.getTextById(R.id.code_edit_text)

            viewModel.verifyEmailRepository.saveDeviceId(deviceId)
        }.onSuccess {
            viewModel.state.isConfirming = false
            viewModel.postState()

            viewModel.showSuccessDialog()
        }.exceptionOrNull()
            // A cancellation only counts as a failure through its cause
            ?.let { if (it is CancellationException) it.cause else it }
            ?.let { error ->
                viewModel.state.isConfirming = false
                viewModel.postState()
                // isConfirming is reset on both outcomes; a cancellation with no cause skips both,
                // so it stays set.
                viewModel.showError(viewModel.errorMessageHandler.handle(error))
            }
    }
}
