/*
 * Holds the source screen, analytics listener and notification toggle storage for the
 * enable-notifications screen, and reports a push-permission open event once each time the view
 * model is created.
 */
package app.nav.notifications

import app.analytics.AnalyticsListener
import app.analytics2.AppPermissionsOpenEvent
import app.livechat2.ToggleFlowStorage
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen
import app.uicore.BaseViewModel

class NotificationsViewModel(
    from: Screen,
    appReport: AnalyticsListener,
    notificationsStorage: ToggleFlowStorage,
) : BaseViewModel() {

    val screen: Screen = from
    val appReport: AnalyticsListener = appReport
    val notificationsStorage: ToggleFlowStorage = notificationsStorage

    init {
        appReport.report(AppPermissionsOpenEvent(from, AppPermissionsType.PUSH))
    }

}
