/*
 * Handles the activate button. Once focusAndScroll() allows it, a coroutine marks the input as
 * loading, posts the state, waits 300 ms and sends the code. Success clears loading, shows any
 * PromoCodeResult message and dismisses the dialog; failure clears loading and shows the handled
 * error.
 */
package app.promocode2

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivateClickHandler(private val dialog: ActivatePromoCodeDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        with (dialog) {
            promoCodeViewModel.apply {
                // Nothing is sent unless focusAndScroll() returns true.
                if (focusAndScroll()) {
                    launch {
                        runCatching {
                            // Posting the loading state first lets onFieldsChanged disable the
                            // fields and make the dialog non-cancelable while the request runs.
                            promoCodeInput.isLoading = true
                            postState()
                            delay(300)
                            promoCodeApplierRepository.sendCode(promoCodeInput.getTextById(R.id.promo_code_edit_text))
                        }.onSuccess { result ->
                            promoCodeInput.isLoading = false
                            postState()
                            (result as? PromoCodeResult)?.let { postMessage(it.createUIMessage(application, false)) }
                            // The dialog is dismissed after success even when the result is not a
                            // PromoCodeResult and no message is shown.
                            postNavCommand(DismissDialogNavCmd())
                        }.onFailure { e ->
                            // a cancellation is only reported when it carries a cause
                            val throwable = when (e) {
                                is CancellationException -> e.cause
                                else -> e
                            }
                            throwable?.let {
                                promoCodeInput.isLoading = false
                                postState()
                                showError(errorMessageHandler.handle(it))
                            }
                        }
                    }
                }
            }
        }
    }
}
