/*
 * Decides whether to open the enable-notifications screen after a given case on a given screen. It
 * does nothing unless remote settings allow it and notifications are still off. A deposit success
 * navigates only while its stored flag is unset. Adding a favourite navigates on every call. Any
 * other case does nothing.
 */
package app.storage

import android.content.SharedPreferences
import app.config.ApiSettings
import app.contract.NavCmdSink
import app.livechat2.NotificationCaseStorage
import app.livechat2.ToggleFlowStorage
import app.util.putBoolean2
import com.welteza.app.model.Screen
import com.welteza.app.model.ShowEnableNotificationCase
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd

class EnableNotificationsHandler(
    private val preference: SharedPreferences,
    private val navCmdPipeline: NavCmdSink,
    private val notificationsStorage: ToggleFlowStorage,
    private val remoteSettingsGetter: ApiSettings
) : NotificationCaseStorage {

    override fun saveNotificationCase(case: ShowEnableNotificationCase, screen: Screen) {
        val settings = remoteSettingsGetter.getLocaleConfig().enableNotificationsFlowSettings
        // Both the remote enabled flag and its availability condition must pass. Only then is the
        // current notification state checked.
        if (!settings.enabled || !settings.availabilityCondition.check()) return
        if (notificationsStorage.isEnabled()) return

        when (case) {
            ShowEnableNotificationCase.DEPOSIT_SUCCESS -> {
                // Shown only once per case
                if (!preference.getBoolean(case.key, false)) {
                    // The flag is set before navigation is scheduled, so a later call for this
                    // case finds it true and returns.
                    preference.putBoolean2(case.key, true)
                    navCmdPipeline.navigateDelayed(EnableNotificationsNavCmd(screen), 200L, null)
                }
            }

            // There is no stored flag here, so every favourite addition that passes the gates
            // schedules the same delayed navigation.
            ShowEnableNotificationCase.ADD_TO_FAVOURITE -> {
                navCmdPipeline.navigateDelayed(EnableNotificationsNavCmd(screen), 200L, null)
            }

            else -> {}
        }
    }
}
