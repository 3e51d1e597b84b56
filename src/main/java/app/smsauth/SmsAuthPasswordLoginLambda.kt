/*
 * Click handler that posts a password-login navigation command, with false and null arguments,
 * through the fragment's view model.
 */
package app.smsauth

import android.view.View
import com.welteza.app.model.navCmd.LoginViaPasswordNavCmd
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment

internal class SmsAuthPasswordLoginLambda(private val fragment: SmsAuthFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel.postNavCommand(LoginViaPasswordNavCmd(false, null))
    }
}
