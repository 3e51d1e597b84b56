/*
 * Resets a phone field when its clear icon is tapped, then focuses it and shows the keyboard. With
 * allowClearCode the text becomes firstSymbol and the cursor goes after it; otherwise the text
 * becomes onFocusedText with the cursor at onFocusedSelection.
 */
package app.ui.dialogs

import android.view.View
import app.util.AndroidUtils
import app.util.setCursorPosition

class PhoneClearClickListener(private val controller: PhoneFieldController) : View.OnClickListener {

    override fun onClick(v: View?) {
        val phoneRules = controller.phoneRules
        val phoneEditText = controller.editText

        if (phoneRules.allowClearCode) {
            phoneEditText.setText(phoneRules.firstSymbol)
            phoneEditText.setCursorPosition(phoneRules.firstSymbol.length)
        } else {
            phoneEditText.setText(phoneRules.onFocusedText)
            phoneEditText.setCursorPosition(phoneRules.onFocusedSelection)
        }
        phoneEditText.requestFocus()
        AndroidUtils.showKeyboard(phoneEditText)
    }
}
