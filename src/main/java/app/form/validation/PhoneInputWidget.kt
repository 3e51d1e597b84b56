/*
 * Extends the edit text adapter for phone entry shaped by UIPhoneRules. Its addTextListener
 * installs the rules' length filter, a watcher that enforces the configured prefix before
 * reporting text, a focus listener that seeds an empty field, and the hint.
 */
package app.form.validation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.addFocusChangeListener
import app.util.setCursorPosition
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.EditTextWrapper

class PhoneInputWidget(
    val phoneRules: UIPhoneRules,
    editTextWrapper: EditTextWrapper
) : EditTextInputWidget(editTextWrapper) {

    override fun addTextListener(onChanged: (String) -> Unit) {
        val edittext = editText.internalEditText
        // Assigning the array replaces any existing input filters with the length filter alone.
        edittext.filters = arrayOf(phoneRules.lengthFilter)

        edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""

                // Text that lacks the prefix is reset to it and onChanged is skipped. The reset
                // fires this watcher again, so only prefixed text reaches onChanged.
                if (text.isEmpty() || !text.startsWith(phoneRules.afterTextChangedText)) {
                    edittext.setText(phoneRules.afterTextChangedText)
                    edittext.setCursorPosition(phoneRules.afterTextChangedSelection)
                    return
                }

                onChanged(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        edittext.addFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                    val inputText = edittext.text?.toString() ?: ""
                    // Only an empty field is seeded on focus; any existing text is left untouched.
                    if (inputText.isEmpty()) {
                        edittext.setText(phoneRules.onFocusedText)
                        edittext.setCursorPosition(phoneRules.onFocusedSelection)
                    }
                }
        }
        edittext.hint = phoneRules.hint
    }


}
