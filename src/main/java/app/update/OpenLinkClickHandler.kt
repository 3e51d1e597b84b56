/*
 * Click handler that builds an external link command for the stored url and executes it against
 * the fragment.
 */
package app.update

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.updateFlow.ForceUpdateFragment

class OpenLinkClickHandler(
    private val url: String,
    private val fragment: ForceUpdateFragment
) : (View) -> Unit {

    override fun invoke(unused: View) {
        ExternalLinkNavCmd(url).execute(fragment)
    }
}
