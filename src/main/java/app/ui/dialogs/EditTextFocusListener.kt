/*
 * On any focus gain or loss, recomputes the ClearableEditTextController's clear button from its
 * current text.
 */
package app.ui.dialogs

import android.view.View

class EditTextFocusListener(private val controller: ClearableEditTextController) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        controller.updateClearButton(controller.editText.text)
    }
}
