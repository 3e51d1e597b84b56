package ixberix

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.identificationFlow.processingGossuslugi.IdentProcessingIxberixFragment

class ExternalLinkClickHandler(
    val fragment: IdentProcessingIxberixFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel.value) {
                // The URL is read from the locale settings on each click, so the currently
                // configured link is opened.
                postNavCommand(
                    ExternalLinkNavCmd(
                        remoteSettingsGetter.localeConfig.identification.ixberix.link.url
                    )
                )
            }
        }
    }
}
