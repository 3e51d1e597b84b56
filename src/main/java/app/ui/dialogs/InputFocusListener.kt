/*
 * On every focus change, asks the ClearButtonBinder to update clear visibility from its field's
 * text.
 */
package app.ui.dialogs

import android.view.View

class InputFocusListener(
    private val controller: ClearButtonBinder
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        controller.updateClearVisibility(controller.editText.text)
    }
}
