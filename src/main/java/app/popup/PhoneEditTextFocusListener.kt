package app.popup

import android.view.View
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper

class PhoneEditTextFocusListener(
    private val phoneEditText: PhoneEditTextWrapper
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Reformats both on gaining and on losing focus, because hasFocus is never checked.
        phoneEditText.formatPhone(phoneEditText.editText.text)
    }
}
