/*
 * Reports whether the app can show notifications and keeps the last answer in a StateFlow. reset
 * and isEnabled both recompute the answer from the system and push it into the flow; isEnabled
 * also returns it.
 */
package app.storage

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.livechat2.ToggleFlowStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationsStatusStorage(
    private val application: Application
) : ToggleFlowStorage {

    /**
     * The initial value is computed at construction and changes only when reset or isEnabled runs.
     */
    private val notificationsEnabled = MutableStateFlow(isNotificationsEnabled(application))

    override fun getFlow() = notificationsEnabledFlow
    private val notificationsEnabledFlow = notificationsEnabled as StateFlow<Boolean>

    override fun reset() {
        notificationsEnabled.value = isNotificationsEnabled(application)
    }

    override fun isEnabled(): Boolean {
        val isEnabled = isNotificationsEnabled(application)
        this.notificationsEnabled.value = isEnabled

        return isEnabled
    }


    companion object {

        fun isNotificationsEnabled(
            application: Application
        ): Boolean {
            return try {
                // On API 26 and up, notifications count as enabled only when the app-level switch
                // is on and no channel has importance NONE; with no channels at all, the answer is
                // true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mgr = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return false
                    if (mgr.areNotificationsEnabled()) {
                        val channels = mgr.notificationChannels
                        val each: MutableIterator<NotificationChannel> = channels.iterator()
                        while (each.hasNext()) {
                            if (((each.next() as NotificationChannel).importance == NotificationManager.IMPORTANCE_NONE)) return false
                        }
                        return true
                    }
                    // Reached when the app-level switch is off.
                    false
                } else NotificationManagerCompat.from(application).areNotificationsEnabled()
            } catch (t: Throwable) {
                // Any exception while querying counts as disabled.
                false
            }
        }
    }
}
