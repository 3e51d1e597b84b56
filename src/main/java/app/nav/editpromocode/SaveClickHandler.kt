/*
 * Runs the same promo code save as a (View) -> Unit click listener bound to the fragment's view
 * model. Once focusAndScroll() allows it, a coroutine posts the saving state, waits 300 ms, then
 * calls saveToken with the field text. Success shows a toast and closes the popup via PopupNavCmd;
 * failure clears saving and shows an error.
 */
package app.nav.editpromocode

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.ui.renamePromoCodeFlow.EditPromoCodeFragment
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.work.adminapi.exception.PromoCodeException
import app.network.errors.HttpExceptionMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class SaveClickHandler(private val fragment: EditPromoCodeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        // When focusAndScroll() returns false, the click does nothing.
        if (viewModel.focusAndScroll()) {
            viewModel.launch {
                // The saving flag, its post and the delay are all inside runCatching, so an
                // exception from any step lands in saveResult.
                val saveResult = runCatching {

                    viewModel.promoCodeState.saving = true
                    viewModel.postState()

                    delay(300L)

                    viewModel.promoCodeRepository.saveToken(viewModel.promoCodeState.getTextById(R.id.promo_code_edit_text))
                }

                when {
                    saveResult.isSuccess -> {
                        viewModel.postMessage(ToastUIMessage(R.string.done))
                        viewModel.postNavCommand(PopupNavCmd)
                    }
                    else -> {
                        val failure = saveResult.exceptionOrNull()
                        // A cancellation is reported through its cause, if it has one
                        val error = if (failure is CancellationException) failure.cause else failure
                        // A cancellation without a cause becomes null and is dropped, so the
                        // button keeps its loading state and no error appears.
                        if (error == null) {
                            // ignore
                        } else {
                            // Saving is cleared before the error is shown, so the button becomes
                            // clickable again for a retry.
                            viewModel.promoCodeState.saving = false
                            viewModel.postState()

                            // Errors are chosen in order: a PromoCodeException shows its message
                            // and refocuses the field. An HttpException with code 400 to 499, such
                            // as 422, is mapped through HttpExceptionMapper. Anything else, such
                            // as a 503, goes to the handler unchanged.
                            if (error is PromoCodeException) {
                                viewModel.showErrorThenFocusAsync(error.message.orEmpty(), R.id.promo_code_edit_text)
                            } else if (error is HttpException && error.code() in 400..499) {
                                viewModel.showError(viewModel.errorMessageHandler.getErrorMessage(HttpExceptionMapper.toNetworkException(error)))
                            } else {
                                viewModel.showError(viewModel.errorMessageHandler.getErrorMessage(error))
                            }
                        }
                    }
                }
            }
        }
    }
}
