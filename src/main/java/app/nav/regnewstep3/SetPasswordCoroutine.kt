/*
 * Runs the password sign-up for the third registration step. It returns early when focusAndScroll
 * gives false or the password is missing. It then shows loading, waits 300 ms and calls
 * signUpWithPhone with the bundle's code, message id and phone model. On success it clears loading
 * and navigates; on failure it clears loading and shows the mapped error.
 */
package app.nav.regnewstep3

import app.repository.AuthRepository
import app.util.nullIfEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun setPasswordCoroutine(viewModel: RegNewStep3ViewModel) {
    if (viewModel.focusAndScroll().not()) return

    val contentItems = viewModel.contentItems
    val password = contentItems.getTextById(R.id.password_edit_text).nullIfEmpty() ?: return
    try {
        contentItems.isLoading = true
        viewModel.postState()

        delay(300)

        // Named in AuthRepository's form (the impl renames its parameters).
        (viewModel.repository as AuthRepository).signUpWithPhone(
            code = viewModel.bundle.code,
            reqId = viewModel.bundle.messageId,
            phoneModel = viewModel.bundle.phoneModel,
            password = password
        )
    } catch (th: Throwable) {
        // A cancellation without a cause is not reported as an error
        val thCause = if (th is CancellationException) th.cause else th
        // A cancellation with no cause leaves isLoading true and posts no state.
        thCause?.let {
            contentItems.isLoading = false
            viewModel.postState()
            viewModel.showError(viewModel.errorMessageHandler.toErrorMessage(it))
        }
        return
    }

    contentItems.isLoading = false
    viewModel.postState()

    viewModel.postNavCommand(AuthFinishNavCmd)
}
