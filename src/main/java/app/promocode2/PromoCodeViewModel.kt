/*
 * View model that creates one PromoCodeInput from the given inputs, publishes it as its state and
 * focuses the code field after a delay.
 */
package app.promocode2

import android.app.Application
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.CodeSender
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import app.ui.dialogs.ErrorMessageHandler

class PromoCodeViewModel(
    internal val application: Application,
    inputModels: List<ValidatedInput2>,
     val errorMessageHandler: ErrorMessageHandler,
     val promoCodeApplierRepository: CodeSender
) : BaseInputViewModel<BasePromoCodeInput>(application) {

    val promoCodeInput = PromoCodeInput(inputModels)
    val activeInput = promoCodeInput

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so promoCodeInput
     * and activeInput are already set here; moving this block above them would leave them null
     * during postState.
     */
    init {
        postState()

        focusAfterDelay(R.id.promo_code_edit_text)
    }

    override fun getState(): BasePromoCodeInput = activeInput
}
