/*
 * Adds a "do not know" shortcut to a text field. While the field is blank a label is shown;
 * tapping it fills the field with that phrase, drops focus and hides the keyboard. The right-hand
 * image acts as a clear button that is visible only while the field is focused and non-blank;
 * tapping it empties the field, refocuses it and shows the keyboard. A text watcher and a
 * FocusChangeHandler both call updateVisibility, and the handler also empties the phrase when the
 * field regains focus.
 */
package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.AndroidUtils
import app.util.addFocusChangeListener
import app.util.loadResourceImage
import app.util.setCursorPosition
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class DoNotKnowInputBinder(val wrapper: EditTextWrapper) {
    val editText = wrapper.internalEditText
    val doNotKnowView = wrapper.findViewById<TextView>(R.id.do_not_know_text_view)

    /**
     * Read once at construction from the field's context; FocusChangeHandler compares the field
     * text with it, ignoring case.
     */
    val doNotKnowText =
        AndroidUtils.getStringOrEmpty(editText.context, R.string.identification_do_not_know)

    fun updateVisibility(sequence: CharSequence?) {
        val focused = editText.isFocused
        val hasText = sequence?.toString().orEmpty().isNotBlank()

        wrapper.rightImageView.setVisibleOrGone(hasText && focused)
        // The label and any content exclude each other, and whitespace-only text counts as blank,
        // so it brings the label back.
        doNotKnowView.setVisibleOrGone(hasText.not())
    }

    init {
        editText.apply {
            updateVisibility(text)

            doNotKnowView.setOnClickAction {
                setText(R.string.identification_do_not_know)
                if (isFocused) {
                    clearFocus()
                    AndroidUtils.hideViewKeyboard(this)
                }
            }

            wrapper.rightImageView.apply {
                loadResourceImage(R.drawable.ic_close_2)
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    updateVisibility(text)
                }
            })

            addFocusChangeListener(FocusChangeHandler(this@DoNotKnowInputBinder))

            wrapper.rightImageView.setOnClickAction {
                setText("")
                setCursorPosition(0)
                requestFocus()
                AndroidUtils.showKeyboard(this)
            }
        }
    }

}
