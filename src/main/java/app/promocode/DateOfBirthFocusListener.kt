/*
 * While the date-of-birth field has focus, its hint shows the fixed sample date; when focus
 * leaves, the hint returns to the fragment's current dateOfBirthHint value.
 */
package app.promocode

import android.view.View
import app.ui.binding.CheckoutFormBinding

class DateOfBirthFocusListener(
    private val binding: CheckoutFormBinding,
    private val fragment: RegistrationStep1Fragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            if (hasFocus) {
                secondField.setHint("01.12.1999")
            } else {
                secondField.setHint(with(fragment) { dateOfBirthHint.value })
            }
        }
    }
}
