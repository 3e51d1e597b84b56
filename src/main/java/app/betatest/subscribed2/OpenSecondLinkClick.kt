/*
 * Click handler that opens the subscribe-to-updates URL from the billing config as an external
 * link; a null or blank URL makes the click do nothing.
 */
package app.betatest.subscribed2

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.betaTestFlow.subscribed2.BTSubscribed2Fragment

class OpenSecondLinkClick(
    private val fragment: BTSubscribed2Fragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val viewModel = fragment.subscribed2ViewModel

        viewModel.remoteSettings.getBillingConfig().subscribeToUpdatesUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { viewModel.postNavCommand(ExternalLinkNavCmd(it)) }
    }
}
