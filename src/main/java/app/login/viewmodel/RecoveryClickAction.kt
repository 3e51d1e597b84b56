/*
 * Click handler that starts recovery by posting a RecoveryStep1NavCmd. The command carries the
 * phone text currently visible in the login form, so a number the user has already typed travels
 * to the first recovery step.
 */
package app.login.viewmodel

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryStep1NavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class RecoveryClickAction(
    val fragment: LoginViaPasswordFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val viewModel = fragment.viewModel
        viewModel.postNavCommand(
            RecoveryStep1NavCmd(
                viewModel.loginForm.getVisibleText(R.id.phone_edit_text)
            )
        )
    }
}
