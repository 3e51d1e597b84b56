/*
 * Applies a promo code: shows loading, waits 300 ms, sends the code, then hides loading and either
 * posts a message when the result is a PromoCodeResult or shows the converted error.
 */
package app.main2

import com.welteza.app.model.PromoCodeResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun MainViewModelBase.applyPromoCode(promoCode: String) {
    // runCatching also catches CancellationException, so a cancelled call is rethrown from
    // onFailure.
    runCatching {
        setLoading(true)

        delay(300)

        promoCodeApplierRepository.sendCode(promoCode)
    }.onSuccess { moneyChangedResultUi ->
        setLoading(false)

        (moneyChangedResultUi as? PromoCodeResult)?.let { postMessage(it.createUIMessage(application, true)) }
    }.onFailure { throwable ->
        setLoading(false)
        if (throwable is CancellationException) throw throwable
        showError(errorMessageHandler.toErrorMessage(throwable))
    }
}
