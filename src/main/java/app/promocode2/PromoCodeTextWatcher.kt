/*
 * Watches the promo code field and acts only after a change. When the field is blank, it resets
 * isSubmittable from whether the clipboard holds non-blank text, matching the check the dialog
 * makes at setup.
 */
package app.promocode2

import android.text.Editable
import android.text.TextWatcher
import app.util.getClipboardText
import com.welteza.app.bet.R

class PromoCodeTextWatcher(private val dialog: ActivatePromoCodeDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.toString()

        with (dialog.promoCodeViewModel) {
            if (activeInput.getTextById(R.id.promo_code_edit_text).isBlank()) {
                promoCodeInput.isSubmittable = getClipboardText(dialog.context).isNullOrBlank().not()
            }
        }
    }
}
