/*
 * Click handler for adding a link: it hides the keyboard first, then posts a link edit dialog
 * command with a null argument through the fragment's view model.
 */
package app.nav.links

import android.view.View
import com.welteza.app.model.navCmd.LinkEditDialogNavCmd
import com.welteza.app.ui.linksFlow.LinksFragment
import app.util.AndroidUtils

class AddLinkClickAction(
    private val linksFragment: LinksFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        AndroidUtils.hideKeyboard(linksFragment.activity)
        linksFragment.viewModel.postNavCommand(LinkEditDialogNavCmd(null))
    }
}
