/*
 * Adapts an EditTextWrapper to InputWidget so that validation code can show errors, move focus,
 * watch text, and read or write the value through one interface. Errors, text, id and enabling go
 * to the wrapper. Text listeners and focus work on its internalEditText. Subclasses can replace
 * only addTextListener, since every other member here is final.
 */
package app.form.validation

import android.text.Editable
import android.text.TextWatcher
import androidx.core.widget.NestedScrollView
import app.util.AndroidUtils
import app.util.setCursorPosition
import app.util.setEnabledIfChanged
import com.welteza.app.uiCore.widget.EditTextWrapper

open class EditTextInputWidget(
    val editText: EditTextWrapper
) : InputWidget {

    final override fun validate(error: String?): Boolean {
        return editText.setErrorText(error)
    }

    final override fun focus(withKeyboard: Boolean, scrollView: NestedScrollView?, focusStrategy: FocusAction) {
        // Shadowed as a var so that MoveAwayFrom and CheckIsFocused can turn the keyboard request
        // off before the shared tail runs.
        var withKeyboard = withKeyboard
        val nestedEditText = editText.internalEditText
        when (focusStrategy) {
            // Hides the keyboard itself and is excluded from the keyboard and caret step below.
            FocusAction.MoveAwayFrom -> {
                editText.internalEditText.clearFocus()
                withKeyboard = false
                AndroidUtils.hideViewKeyboard(editText.internalEditText)
            }
            FocusAction.UseWidgetLogic -> nestedEditText.requestFocus()
            // Shows the keyboard only when the field already has focus; otherwise the keyboard is
            // hidden and focus is not requested.
            FocusAction.CheckIsFocused -> withKeyboard = withKeyboard && nestedEditText.isFocused
            FocusAction.SmoothScrollToAndFocus -> {
                scrollView?.let {
                    // Scrolls horizontally back to 0 and vertically to the wrapper's top. For
                    // example, top 900 and scrollY 300 give dy 600.
                    val dy = editText.top - scrollView.scrollY
                    val dx: Int = 0 - scrollView.scrollX
                    scrollView.smoothScrollBy(dx, dy)
                }
                nestedEditText.requestFocus()
            }
        }
        if (focusStrategy != FocusAction.MoveAwayFrom) {
            editText.internalEditText.let {
                if(withKeyboard) AndroidUtils.showKeyboard(it) else AndroidUtils.hideViewKeyboard(it)
                val currentText = it.text?.toString()
                // Moves the caret to the end unless it is already there. For example, text "abc"
                // with selectionEnd 1 puts it at 3.
                if (currentText != null && it.selectionEnd != currentText.length) {
                    it.setCursorPosition(currentText.length)
                }
            }
        }
    }

    override fun addTextListener(onChanged: (String) -> Unit) {
        editText.internalEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string.
                onChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /* Utils */

    final override fun getError(): String? {
        return editText.error
    }

    final override fun setEnabled(enabled: Boolean) {
        setEnabledIfChanged(editText, enabled)
    }

    final override fun getId() = editText.id

    final override fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * A null text from the wrapper is read as empty.
     */
    final override fun getText() = editText.getText() ?: ""

}
