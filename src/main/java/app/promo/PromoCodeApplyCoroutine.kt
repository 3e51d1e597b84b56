/*
 * Applies the code typed in the promo code field: it marks the input as processing, posts state,
 * waits 300 ms and then sends the text. On success it clears the flag and shows a message for a
 * PromoCodeResult; on failure it clears the flag and shows the mapped error.
 */
package app.promo

import com.welteza.app.bet.R
import com.welteza.app.model.PromoCodeResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun PromotionsViewModel.applyPromoCode() {
    runCatching {
        promoCodeInputState.isProcessing = true
        postState()

        delay(300)
        promoCodeApplierRepository.sendCode(promoCodeInputState.getTextById(R.id.promo_code_edit_text))
    }.onSuccess {
        promoCodeInputState.isProcessing = false
        postState()

        (it as? PromoCodeResult)?.let { result -> postMessage(result.createUIMessage(application, false)) }
    }.onFailure {
        // A CancellationException without a cause ends here and posts nothing; one with a cause
        // reports that cause instead.
        if (it is CancellationException) {
            it.cause ?: return@onFailure
        } else {
            it
        }.also {
            promoCodeInputState.isProcessing = false
            postState()
            showError(errorMessageHandler.getErrorMessage(it))
        }
    }
}
