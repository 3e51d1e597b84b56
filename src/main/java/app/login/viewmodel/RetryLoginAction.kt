/*
 * Calls wannaLogin on the fragment's view model, the same call SubmitClickAction makes.
 */
package app.login.viewmodel

import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class RetryLoginAction(val fragment: LoginViaPasswordFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.wannaLogin()
    }
}
