package app.form.validation

import android.view.View
import android.widget.EditText
import app.util.setCursorPosition

/***
 * Prefills the field with "@" on focus unless its text already starts with it
 */
class EmailFocusListener(val editText: EditText) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val editTextString = editText.text?.toString() ?: ""
            // Text without a leading "@" is replaced rather than prefixed, e.g. "abc" becomes "@"
            // with the cursor after it.
            if (editTextString.isEmpty() || !editTextString.startsWith("@")) {
                editText.setText("@")
                editText.setCursorPosition(1)
            }
        }
    }
}
