/*
 * Handles the update button. It picks a navigation command from the session update settings,
 * reports the click, sends the command and then dismisses the dialog. A localized link beats every
 * other option. Failing that, APK settings choose between the default update command and opening
 * latestWebUrl, and store settings open the store.
 */
package app.ui.balance

import app.analytics.AnalyticsListener
import app.analytics2.UpdateButtonClickEvent
import app.config.ApiSettings
import app.contract.NavCmdSink
import app.livechat2.LanguageStorage
import app.settings.UpdateSettings
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.DefaultUpdateNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.LorbetiaNavCmd
import com.welteza.app.model.navCmd.StoreUpdateNavCmd

class UpdateViewModel(
    private val screen: Screen,
    private val appReport: AnalyticsListener,
    private val navCmdPipeline: NavCmdSink,
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: ApiSettings,
) : BaseViewModel() {

    fun processUpdate() {
        val updateConfig = remoteSettingsGetter.sessionConfig

        val language = languageSettings.getLanguage()
        // A non-blank link from postUrl wins, then one from postsUrl; blank text counts as
        // missing.
        val updateText = updateConfig.postUrl.getLanguageText(language)
            .takeIf { !it.isNullOrBlank() } ?: updateConfig.postsUrl.getLanguageText(language)
            .takeIf { !it.isNullOrBlank() }

        // Example: APK settings with source WEB and blank texts in both postUrl and postsUrl give
        // ExternalLinkNavCmd(latestWebUrl).
        val updateCmd = when {
            updateText != null -> LorbetiaNavCmd(updateText, sendUpdateSeen = false)
            updateConfig is UpdateSettings.ApkSettings -> {
                when (updateConfig.distributionSource) {
                    UpdateSettings.ApkSettings.DistributionSource.APK -> DefaultUpdateNavCmd

                    UpdateSettings.ApkSettings.DistributionSource.WEB -> ExternalLinkNavCmd(updateConfig.latestWebUrl)
                }
            }

            updateConfig is UpdateSettings.StoreSettings -> StoreUpdateNavCmd(updateConfig)
            else -> throw NoWhenBranchMatchedException()
        }

        // These three steps run only after a command was chosen. Settings of neither type throw
        // before anything is reported or sent.
        appReport.onReportReady(UpdateButtonClickEvent(screen))
        navCmdPipeline.navigate(updateCmd)
        postNavCommand(DismissDialogNavCmd())
    }
}
