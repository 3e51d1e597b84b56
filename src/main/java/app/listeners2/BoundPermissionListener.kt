/*
 * Turns a Boolean activity result on EnableNotificationsFragment into navigation. The same owner
 * also serves two other callbacks that cast it to other types.
 */
package app.listeners2

import app.analytics2.AppPermissionsEnableEvent as PermissionEvent
import androidx.activity.result.ActivityResultCallback
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import com.welteza.app.ui.enableNotificationsFlow.EnableNotificationsFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class BoundPermissionListener(val owner: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Boolean>, io.sentry.t0_2.b_2 {
    override fun b(): Any? {
        return (owner as io.sentry.u0_2).f0()
    }

    override fun invoke(listener: Any) {
        (owner as PlaybackSnapshot).let {
            (listener as Player.Listener).onTracksChanged(it.trackSelection.tracks)
        }
    }

    override fun onActivityResult(result: Boolean) {
        (owner as EnableNotificationsFragment).let {
            if (result as Boolean) {
                it.viewModel.run {
                    // The event is reported only when the result is true and notificationsStorage
                    // also reports notifications as enabled; in both cases the screen then
                    // finishes.
                    if (notificationsStorage.isEnabled()) {
                        val event = PermissionEvent(screen, AppPermissionsType.PUSH)
                        appReport.report(event)
                    }
                    postNavCommand(FinishNavCmd)
                }
            } else {
                // A false result sends the user to the notification settings screen instead of
                // finishing.
                it.viewModel.postNavCommand(NotificationsSettingsNavCmd)
            }
        }
    }
}
