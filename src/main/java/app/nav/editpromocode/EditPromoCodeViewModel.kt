/*
 * Keeps the promo code form state in a view model, seeded with the data the session flow holds at
 * creation time. On creation it posts that state and focuses the promo code field. It then
 * collects the session flow in its own scope and reposts the state whenever the stored promo code
 * changes.
 */
package app.nav.editpromocode

import android.app.Application
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.SessionRepository
import app.uicore.BaseInputViewModel
import app.util.getDataOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.dialogs.ErrorMessageHandler

class EditPromoCodeViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val errorMessageHandler: ErrorMessageHandler,
    val promoCodeRepository: SessionRepository,
) : BaseInputViewModel<BasePromoCodeModel>(application) {

    val promoCodeState = PromoCodeEditModel(application, inputModels, getDataOrNull(promoCodeRepository.getSessionFlow()))
    val formState: PromoCodeEditModel = promoCodeState

    override fun getState(): BasePromoCodeModel = formState

    init {
        postState()
        postFocus(R.id.promo_code_edit_text, FocusAction.FOCUS)

        promoCodeRepository.getSessionFlow().onEach {
            val newPromoCode = it.data

            // Only a value that differs by equals() replaces the promo code and triggers
            // postState(), so equal re-emissions cause no redraw.
            if (promoCodeState.promoCode != newPromoCode) {
                promoCodeState.promoCode = newPromoCode
                postState()
            }

        }.launchIn(this)
    }
}
