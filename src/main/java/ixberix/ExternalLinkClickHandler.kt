package ixberix

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.identificationFlow.processingGossuslugi.IdentProcessingIxberixFragment
import app.verification3.IdentMethod

class ExternalLinkClickHandler(
    val fragment: IdentProcessingIxberixFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel) {
                // The URL is read from the locale settings on each click, so the currently
                // configured link of the full Ixberix method is opened (none configured: nothing).
                postNavCommand(
                    ExternalLinkNavCmd(
                        remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.identSettings
                            .identMethodSettingsList[IdentMethod.IXBERIX_FULL]?.url ?: return
                    )
                )
            }
        }
    }
}
