/*
 * Runs the same continue flow as a View click listener, ignoring the clicked View. When
 * focusAndScroll returns true, a view-model coroutine takes the password, turns loading on, waits
 * 300 ms and calls signUpWithPhone with the check-code result. It then clears loading and
 * navigates with AuthFinishNavCmd, or on error resets loading and shows a mapped message.
 */
package app.melvebex

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.recoveryNewStep3Flow.RecoveryNewStep3Fragment
import app.util.nullIfEmpty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContinueClickHandler(
    private val fragment: RecoveryNewStep3Fragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        if (viewModel.focusAndScroll()) {
            viewModel.launch {
                // Returns early for a cancellation without a cause, so loading stays on and no
                // error is shown.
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

                val password = viewModel.form.getTextById(R.id.password_edit_text).nullIfEmpty() ?: return@launch
                try {
                    viewModel.form.loading = true; viewModel.postState()

                    // Keeps the loading state on screen for 300 ms before the request.
                    delay(300)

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

                // State is posted before navigating so the button stops loading first.
                viewModel.form.loading = false; viewModel.postState()

                viewModel.postNavCommand(AuthFinishNavCmd)
            }
        }
    }
}
