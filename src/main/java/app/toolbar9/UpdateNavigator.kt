/*
 * Turns a chosen update strategy into one analytics event and one navigation command.
 * handleUpdateStrategy picks the command for the strategy, reports the event, and then posts the
 * command to the view model, so the analytics event is always sent before navigation.
 */
package app.toolbar9

import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.UpdateButtonClickEvent
import app.analytics2.VersionButtonClickEvent
import app.analytics2.VersionLabelClickEvent
import app.config.ApiSettings
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.DefaultUpdateNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.LorbetiaNavCmd
import com.welteza.app.model.navCmd.StoreUpdateNavCmd

class UpdateNavigator(
    val screen: Screen,
    val appReport: AnalyticsListener,
    val viewModel: BaseViewModel,
    val remoteSettingsGetter: ApiSettings
) {

    fun handleUpdateStrategy(updateStrategy: UpdateStrategy) {
        // This defaults to an update-button click. Only the SeePosts branch replaces it.
        var analyticsEvent: AnalyticsEvent = UpdateButtonClickEvent(screen)

        val navCmd: AbstractNavCmd = when (updateStrategy) {
            is UpdateStrategy.DefaultByApk -> {
                DefaultUpdateNavCmd
            }
            is UpdateStrategy.DefaultByWeb -> {
                ExternalLinkNavCmd(updateStrategy.url)
            }
            is UpdateStrategy.SeePost -> {
                // A single post opens with sendUpdateSeen false, while the posts list passes true.
                LorbetiaNavCmd(updateStrategy.postUrl, sendUpdateSeen = false)
            }
            is UpdateStrategy.SeePosts -> {
                // SeePosts can come from the version button (LATEST) or from the version label
                // (the update cases), so the current session config decides which click is
                // reported. For example, under FORCE_UPDATE it reports VersionLabelClickEvent. The
                // config is read at click time, not when the menu was built.
                analyticsEvent = if (remoteSettingsGetter.getSessionConfig().versionInfo == VersionInfo.LATEST) {
                    VersionButtonClickEvent(screen)
                } else {
                    VersionLabelClickEvent(screen)
                }
                LorbetiaNavCmd(updateStrategy.postsUrl, sendUpdateSeen = true)
            }
            is UpdateStrategy.ViaStore -> {
                StoreUpdateNavCmd(updateStrategy.settings)
            }
        }
        appReport.onReportReady(analyticsEvent)
        viewModel.postNavCommand(navCmd)
    }
}
