/*
 * No-argument callback that selects phone login and then focuses secondInput, showing the keyboard
 * for it. It returns at once while the submit button is disabled. The login-method change is
 * applied before the focus check, so it sticks even when the first input already has focus.
 */
package app.login.viewmodel

import android.text.Editable
import com.welteza.app.model.LoginMethod
import app.ui.binding.ScrollEditLoadingBinding
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import app.util.AndroidUtils
import app.util.setCursorPosition

class PhoneLoginMethodAction(
    val binding: ScrollEditLoadingBinding,
    val fragment: LoginViaPasswordFragment
) : (() -> Unit) {
    override fun invoke() {
        if (!this.binding.submitButton.isEnabled) return
        val viewModel = this.fragment.viewModel
        val method = LoginMethod.WITH_PHONE
        val loginForm = viewModel.loginForm
        // The view model hears about the method only when it differs from WITH_PHONE, so a second
        // call sends no notification.
        if (loginForm.loginMethod != method) {
            loginForm.loginMethod = method
            viewModel.onLoginMethodChanged()
        }
        val view1 = this.binding.firstInput
        val view2 = this.binding.secondInput
        val edit1 = view1.internalEditText
        val edit2 = view2.internalEditText
        if (edit1.isFocused) return
        // Enables the second input before focusing it, since a disabled field cannot hold focus
        // for typing.
        view2.isEnabled = true
        val text: Editable? = edit2.text
        // Places the cursor after the last character, or at 0 for null text.
        edit2.setCursorPosition(text?.toString()?.length ?: 0)
        edit2.requestFocus()
        AndroidUtils.showKeyboard(edit2)
    }
}
