/*
 * Form state for editing a promo code, holding the current PromoCode that the view model may later
 * replace. It validates the field once on creation, fills the hint with the tries count and builds
 * the save button from the saving flag.
 */
package app.nav.editpromocode

import android.content.Context
import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import com.welteza.app.model.PromoCode
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel
import app.util.getStringOrEmpty

class PromoCodeEditModel(
    context: Context,
    inputModels: List<ValidatedInput2>,
    var promoCode: PromoCode?
) : BasePromoCodeModel(inputModels) {

    var saving = false

    val hint: String = context.getStringOrEmpty(R.string.edit_promo_code_hint_bottom)


    init {
        // A null promo code is validated as an empty string.
        isValidById(R.id.promo_code_edit_text, promoCode?.promoCode ?: "")
    }

    override fun getHintText(): String {
        // With a null promo code tries counts as 0, so "[VALUE]" in the hint becomes "0"; with
        // tries = 3 it becomes "3".
        val value = (promoCode?.tries ?: 0).toString()
        return hint.replace("[VALUE]", value, ignoreCase = false)
    }

    override fun getButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = saving,
            textWrapper = R.string.save.toTextWrapper(),
            viewClickable = !saving,
        )
    }

    override fun isInProgress(): Boolean {
        return saving
    }
}
