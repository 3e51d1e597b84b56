/*
 * Click handler that ignores the clicked view and posts a QuickLoginNavCmd, built with null and
 * true, through the fragment's view model.
 */
package app.login.viewmodel

import android.view.View
import com.welteza.app.model.navCmd.QuickLoginNavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class QuickLoginClickAction(
    val fragment: LoginViaPasswordFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.postNavCommand(QuickLoginNavCmd(null, true))
    }
}
