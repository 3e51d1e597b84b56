package app.popup

import android.view.View
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper

class PhoneEditTextFocusListener(
    private val phoneEditText: PhoneEditTextWrapper
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Updates the clear button both on gaining and on losing focus, because hasFocus is never checked.
        phoneEditText.updateClearButton(phoneEditText.editText.text)
    }
}
