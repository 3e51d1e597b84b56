/*
 * Click handler that posts an SmsAuthNavCmd whose last flag requests auto-login only when a
 * visible phone number exists and no auto-login is already pending.
 */
package app.login.viewmodel

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SmsAuthNavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import app.util.nullIfEmpty

class SmsAuthClickAction(
    val fragment: LoginViaPasswordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        var needAutoLogin = false

        val viewModel = fragment.viewModel

        // This class sets pendingAutoLogin but never clears it, so later clicks pass false. Empty
        // phone text becomes null through nullIfEmpty and also leaves the flag false.
        if (viewModel.loginForm.getVisibleText(R.id.phone_edit_text)
                .nullIfEmpty() != null && !viewModel.pendingAutoLogin
        ) {
            viewModel.pendingAutoLogin = true
            needAutoLogin = true
        }

        viewModel.postNavCommand(SmsAuthNavCmd(false, null, null, true, needAutoLogin))
    }
}
