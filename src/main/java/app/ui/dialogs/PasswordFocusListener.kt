/*
 * On any focus change, recomputes the password field's clear button from the edit text passed in.
 */
package app.ui.dialogs

import android.view.View
import android.widget.EditText

class PasswordFocusListener(
    private val controller: PasswordFieldController,
    private val editText: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        controller.updateClearButton(editText.text)
    }
}
