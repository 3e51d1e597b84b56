/*
 * Keeps DoNotKnowInputBinder consistent on focus changes. Gaining focus while the field holds the
 * "do not know" phrase, in any letter case, empties the field for fresh typing. Every other focus
 * change just refreshes the clear button and the label.
 */
package app.ui.dialogs

import android.view.View
import app.util.setCursorPosition

class FocusChangeHandler(
    private val owner: DoNotKnowInputBinder
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (owner.editText.text?.toString().orEmpty()
                    .equals(owner.doNotKnowText, ignoreCase = true)
            ) {
                owner.editText.setText("")
                owner.editText.setCursorPosition(0)
            } else {
                owner.updateVisibility(owner.editText.text)
            }
        } else {
            owner.updateVisibility(owner.editText.text)
        }
    }
}
