/*
 * On any focus change, recomputes the phone field's clear icon from its current text.
 */
package app.ui.dialogs

import android.view.View

class PhoneFocusListener(
    private val controller: PhoneFieldController
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        controller.updateClearButton(controller.editText.text)
    }
}
