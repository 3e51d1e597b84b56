/*
 * Turns the right-hand image of an EditTextWrapper into a clear button. It loads a close icon and
 * shows it only while the field is focused and holds more than one character. Tapping it resets
 * the text to "@" with the cursor after it, refocuses the field and shows the keyboard. Visibility
 * is recomputed after every text change, and an InputFocusListener is registered with this binder.
 */
package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.AndroidUtils
import app.util.addFocusChangeListener
import app.util.loadResourceImage
import app.util.setCursorPosition
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class ClearButtonBinder(val wrapper: EditTextWrapper) {

    val editText = wrapper.internalEditText

    fun updateClearVisibility(sequence: CharSequence?) {
        val focused = editText.isFocused
        // The length must exceed one, so the bare "@" left by the clear action keeps the button
        // hidden.
        val hasText = sequence?.toString().orEmpty().length > 1

        wrapper.rightImageView.setVisibleOrGone(hasText && focused)
    }

    init {
        editText.apply {
            updateClearVisibility(text)

            wrapper.rightImageView.apply {
                loadResourceImage(R.drawable.ic_close_2)
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    updateClearVisibility(text)
                }
            })

            addFocusChangeListener(InputFocusListener(this@ClearButtonBinder))

            wrapper.rightImageView.setOnClickAction {
                setText("@")
                setCursorPosition(1)
                requestFocus()
                AndroidUtils.showKeyboard(this)
            }
        }

    }
}
