/*
 * No-argument callback that switches the login form to credential login and moves the cursor to
 * the end of the field-bound inputField. It does nothing while the submit button is disabled. The
 * login method is updated even when the first input keeps focus; only the focus move is skipped
 * then.
 */
package app.login.viewmodel

import android.text.Editable
import com.welteza.app.model.LoginMethod
import app.ui.binding.ScrollEditLoadingBinding
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import app.util.AndroidUtils
import app.util.setCursorPosition

class CredentialLoginMethodAction(
    val binding: ScrollEditLoadingBinding,
    val fragment: LoginViaPasswordFragment
) : Function0<Unit> {
    override fun invoke() {
        if (!this.binding.submitButton.isEnabled) return
        val viewModel = this.fragment.viewModel
        val method = LoginMethod.WITH_CREDENTIAL
        val loginForm = viewModel.loginForm
        // Calls onLoginMethodChanged only on a real change, so repeated invocations under
        // WITH_CREDENTIAL do not notify the view model again.
        if (loginForm.loginMethod != method) {
            loginForm.loginMethod = method
            viewModel.onLoginMethodChanged()
        }
        val view1 = this.binding.firstInput
        val view2 = this.binding.inputField
        val edit1 = view1.internalEditText
        val edit2 = view2.internalEditText
        // Leaves focus where it is if the user is already typing in the first input.
        if (edit1.isFocused) return
        view2.isEnabled = true
        val text: Editable? = edit2.text
        // Puts the cursor at the end of the existing text, or at 0 when the text is null. For
        // example, "abc" places it at 3.
        edit2.setCursorPosition(text?.toString()?.length ?: 0)
        edit2.requestFocus()
        AndroidUtils.showKeyboard(edit2)
    }
}
