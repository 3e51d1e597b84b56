/*
 * Pastes the clipboard text into the promo code field through the view model, using an empty
 * string when the clipboard yields null.
 */
package app.promocode2

import android.view.View
import app.util.getClipboardText
import com.welteza.app.bet.R

class PasteClickHandler(private val dialog: ActivatePromoCodeDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        with (dialog) {
            val promoCode = getClipboardText(context) ?: ""
            promoCodeViewModel.setFieldValue(R.id.promo_code_edit_text, promoCode)
        }
    }
}
