/*
 * Edit text widget for usernames that keeps a leading '@' in the field. Its watcher puts back a
 * lone '@' whenever the text is emptied or loses that prefix, and it forwards only prefixed text
 * to the listener. It also attaches an EmailFocusListener and sets an "@username" hint.
 */
package app.form.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util.addFocusChangeListener
import app.util.setCursorPosition
import com.welteza.app.uiCore.widget.EditTextWrapper

class UsernameInputWidget(editTextWrapper: EditTextWrapper): EditTextInputWidget(editTextWrapper) {
    /**
     * Each call adds another watcher and another focus listener to the same edit text.
     */
    override fun addTextListener(listener: (String) -> Unit) {
        val text = editText.internalEditText
        text.addTextChangedListener(
            UsernameTextWatcher(
                text,
                listener
            )
        )
        text.addFocusChangeListener(
            EmailFocusListener(
                text
            )
        )
        text.hint = "@username"
    }

    class UsernameTextWatcher(private val text: EditText, private val listener: (String) -> Unit): TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val string = editable?.toString() ?: ""
            if (string.isEmpty() || !string.startsWith("@")) {
                // setText runs this watcher again, and the new "@" then takes the other branch and
                // reaches the listener. The cursor is placed after the '@' so typing continues
                // behind it.
                text.setText("@")
                text.setCursorPosition(1)
            } else {
                listener(string)
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit
    }
}
