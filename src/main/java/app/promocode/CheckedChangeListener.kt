/*
 * Copies a checkbox's checked state into the registration form's isCurrencyEnabled flag, calling
 * updateState only when the value actually changes, so a repeated identical event does nothing.
 */
package app.promocode

import android.widget.CompoundButton

class CheckedChangeListener(
    private val fragment: RegistrationStep1Fragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment.registrationViewModel) {
            if (formState.isCurrencyEnabled != isChecked) {
                formState.isCurrencyEnabled = isChecked
                updateState()
            }
        }
    }
}
