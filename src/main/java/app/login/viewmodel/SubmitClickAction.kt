/*
 * Click handler that ignores the view and triggers wannaLogin on the fragment's view model.
 */
package app.login.viewmodel

import android.view.View
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class SubmitClickAction(
    val fragment: LoginViaPasswordFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.wannaLogin()
    }
}
