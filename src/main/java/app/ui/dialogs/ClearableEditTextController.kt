/*
 * Shows a clear button inside an EditTextWrapper only while its field is focused and holds text,
 * and empties the field when the button is tapped. Text changes arrive through a TextWatcher and
 * focus changes through EditTextFocusListener. Both paths call updateClearButton, so the button
 * follows whichever changed last.
 */
package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.AndroidUtils
import app.util.addFocusChangeListener
import app.util.setCursorPosition
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class ClearableEditTextController(editTextWrapper: EditTextWrapper) {

    val editText: EditText = editTextWrapper.internalEditText
    val enabled: Boolean = true

    private val clearButton: ImageView? = editTextWrapper.clearButtonImageView

    init {
        val currentText = editText.text

        // Runs once up front so prefilled text gets the right button state before any listener
        // fires.
        updateClearButton(currentText)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                updateClearButton(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editText.addFocusChangeListener(EditTextFocusListener(this))

        // Setting empty text fires the watcher while the field keeps focus, so the button hides
        // itself.
        clearButton.setOnClickAction {
            editText.setText("")
            editText.setCursorPosition(0)
            editText.requestFocus()
            AndroidUtils.showKeyboard(editText)
        }
    }

    fun updateClearButton(chars: CharSequence?) {
        if (!enabled) {
            clearButton.setVisibleOrGone(false)
            return
        }
        clearButton.setVisibleOrGone(chars?.isNotEmpty() == true && editText.isFocused)
    }
}
