/*
 * Uses the wrapper's right icon as a clear button for a phone field that follows UIPhoneRules.
 * Text and focus changes both run updateClearButton. A tap goes to PhoneClearClickListener, which
 * restores the prefix that the button then treats as empty.
 */
package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welteza.app.bet.R
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.addFocusChangeListener
import app.util.loadResourceImage
import app.util.setVisibleOrGone

class PhoneFieldController(
    val phoneRules: UIPhoneRules,
    private val editTextWrapper: EditTextWrapper
) {

    val editText: EditText = editTextWrapper.internalEditText

    init {
        updateClearButton(editText.text)

        editTextWrapper.rightImageView.loadResourceImage(R.drawable.ic_close_2)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateClearButton(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editText.addFocusChangeListener(PhoneFocusListener(this))

        editTextWrapper.rightImageView?.setOnClickListener(PhoneClearClickListener(this))
    }

    fun updateClearButton(chars: CharSequence?) {
        val isFocused = editText.isFocused
        val str = chars?.toString() ?: ""
        // Example: with allowClearCode and firstSymbol "+", the text "+" hides the button and "+4"
        // shows it. Without allowClearCode, text of onFocusedSelection characters or fewer, or
        // text equal to onFocusedText, hides it. Either way the field must also be focused.
        val visible = if (phoneRules.allowClearCode) {
            str != phoneRules.firstSymbol
        } else {
            str.length > phoneRules.onFocusedSelection && str != phoneRules.onFocusedText
        }
        editTextWrapper.rightImageView.setVisibleOrGone(visible && isFocused)
    }
}
