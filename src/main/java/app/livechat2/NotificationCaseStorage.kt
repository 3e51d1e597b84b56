/*
 * Records the ShowEnableNotificationCase saved for a given Screen.
 */
package app.livechat2

import com.welteza.app.model.Screen
import com.welteza.app.model.ShowEnableNotificationCase

interface NotificationCaseStorage {
    fun saveNotificationCase(case: ShowEnableNotificationCase, screen: Screen)
}
