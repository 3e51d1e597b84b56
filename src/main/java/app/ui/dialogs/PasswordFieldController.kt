/*
 * Turns an EditTextWrapper into a password field with a show/hide toggle on the right icon and a
 * clear button. passwordShown holds the current mode, and toggleLocked freezes it and swaps the
 * toggle icon for a lock. applyPasswordVisibility applies the mode, typeface and icon while
 * keeping the cursor. A TextWatcher reapplies the mode and clear state on each edit, and
 * PasswordFocusListener refreshes the clear state on focus changes.
 */
package app.ui.dialogs

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.AndroidUtils
import app.util.addFocusChangeListener
import app.util.loadResourceImage
import app.util.setCursorPosition
import app.util.setHorizontalPadding
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class PasswordFieldController(
    private val editTextWrapper: EditTextWrapper,
    var passwordShown: Boolean,
) {

    /**
     * Loaded once and used for visible text and for an empty hidden field.
     */
    private val typeface: Typeface? =
        AndroidUtils.loadFont(R.font.cera_pro_regular, editTextWrapper.context)

    /**
     * Only read on a toggle tap or when the mode is applied, so after changing it call
     * applyPasswordVisibility to update the icon.
     */
    var toggleLocked: Boolean = false

    init {
        val ctx = editTextWrapper.context
        val editText = editTextWrapper.internalEditText
        val passwordToggleImageView = editTextWrapper.rightImageView
        val clearButtonImageView = editTextWrapper.clearButtonImageView

        passwordToggleImageView.setVisibleOrGone(true)

        clearButtonImageView.setVisibleOrGone(true)

        // Two minimum field heights of right padding keep the text clear of the toggle and clear
        // icons.
        val rightPadding = ctx.resources.getDimensionPixelSize(R.dimen.editTextWrapperMinHeight) * 2
        editText.setHorizontalPadding(left = null, right = rightPadding)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // The mode is reapplied on each edit because the hidden-mode typeface depends on
                // whether the text is blank.
                applyPasswordVisibility(passwordShown)
                updateClearButton(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editText.addFocusChangeListener(PasswordFocusListener(this, editText))

        passwordToggleImageView.setOnClickAction {
            if (toggleLocked) return@setOnClickAction
            passwordShown = !passwordShown
            applyPasswordVisibility(passwordShown)
        }

        clearButtonImageView.setOnClickAction {
            editText.setText("")
            editText.setCursorPosition(0)
            editText.requestFocus()
            AndroidUtils.showKeyboard(editText)
        }

        // Sets the starting mode, icon and clear state; the clear button forced visible above
        // hides here unless the field is focused and holds text.
        applyPasswordVisibility(passwordShown)
        updateClearButton(editText.text)
    }

    fun updateClearButton(chars: CharSequence?) {
        val clearButtonImageView = editTextWrapper.clearButtonImageView
        val isFocused = editTextWrapper.internalEditText.isFocused

        // Whitespace-only text counts as empty, so the button stays hidden for it.
        clearButtonImageView.setVisibleOrGone((chars ?: "").isNotBlank() && isFocused)
    }

    fun applyPasswordVisibility(visible: Boolean) {
        val editText = editTextWrapper.internalEditText
        val passwordToggleImageView = editTextWrapper.rightImageView

        // The selection is saved first because changing the typeface and transformation method can
        // move the cursor.
        val selStart = editText.selectionStart
        val selEnd = editText.selectionEnd
        val currentText = editText.text?.toString() ?: ""

        if (visible) {
            editText.transformationMethod = null
            editText.setTypeface(typeface)
            val imageId = if (!toggleLocked) R.drawable.ic_password_visible else R.drawable.ic_lock
            passwordToggleImageView.loadResourceImage(imageId)
        } else {
            // An empty hint keeps the regular font, masked text uses the default one
            if (currentText.isBlank()) {
                editText.setTypeface(typeface)
            } else {
                editText.setTypeface(null)
            }
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
            val imageId = if (!toggleLocked) R.drawable.ic_password_not_visible else R.drawable.ic_lock
            passwordToggleImageView.loadResourceImage(imageId)
        }

        // A negative index means there was no selection to restore, and setSelection failures are
        // printed and ignored.
        if (selStart < 0 || selEnd < 0) return
        try {
            if (editText.selectionStart != selStart || editText.selectionEnd != selEnd) {
                editText.setSelection(selStart, selEnd)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
