/*
 * Handles the continue action of the final recovery step: once focusAndScroll returns true, a
 * view-model coroutine reads the password, shows loading for at least 300 ms, then signs up by
 * phone using the bundle's check-code result. Success clears loading and posts AuthFinishNavCmd; a
 * failure goes through the local fail helper.
 */
package app.melvebex

import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.recoveryNewStep3Flow.RecoveryNewStep3Fragment
import app.util.nullIfEmpty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContinueClickAction(
    private val fragment: RecoveryNewStep3Fragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        if (viewModel.focusAndScroll()) {
            viewModel.launch {
                // Any error except a cause-less cancellation clears loading and shows the mapped
                // message; a plain cancellation returns without touching state.
                fun RecoveryNewStep3ViewModel.fail(exception: Throwable) {
                    // A cancellation is only reported through its cause
                    val error = when (exception) {
                        is CancellationException -> exception.cause ?: return
                        else -> exception
                    }
                    form.loading = false
                    postState()
                    showError(errorMessageHandler.toErrorMessage(error))
                }

                // When nullIfEmpty gives null, the coroutine returns before loading is set.
                val password = viewModel.form.getTextById(R.id.password_edit_text).nullIfEmpty() ?: return@launch
                try {
                    viewModel.form.loading = true; viewModel.postState()

                    delay(300)

                    // messageId from checkCodeResult is sent as reqId.
                    with(viewModel.bundle.checkCodeResult) {
                        viewModel.repository.signUpWithPhone(
                            code = code,
                            reqId = messageId,
                            phoneModel = phoneModel,
                            password = password,
                        )
                    }
                } catch (e: Throwable) {
                    viewModel.fail(e)
                    return@launch
                }

                viewModel.form.loading = false; viewModel.postState()

                viewModel.postNavCommand(AuthFinishNavCmd)
            }
        }
    }
}
