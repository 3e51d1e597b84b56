/*
 * Click handler that ignores the clicked view and posts a root-level authorize navigation command
 * through the fragment's view model.
 */
package app.quicklogin

import android.view.View
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.ui.quickLogin.QuickLoginFragment

class AuthorizeClickHandler(
    private val fragment: QuickLoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.postNavCommand(AuthorizeNavCmd(asRoot = true))
    }
}
