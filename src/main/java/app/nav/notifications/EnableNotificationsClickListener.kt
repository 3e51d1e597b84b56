/*
 * Handles the enable-notifications button and first reports a click event. On Android 13 and later
 * it either finishes the flow when notification permission is already granted or requests it
 * through the fragment's permission launcher. On older versions it opens the app's notification
 * settings instead.
 */
package app.nav.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics2.AppPermissionsClickEvent
import app.analytics2.AppPermissionsEnableEvent
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import com.welteza.app.ui.enableNotificationsFlow.EnableNotificationsFragment

internal class EnableNotificationsClickListener(private val fragment: EnableNotificationsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // A fragment detached from its activity ignores the click, so no click event is reported.
        val activity = fragment.activity ?: return

        fragment.apply {
            val appPermissionsType = AppPermissionsType.PUSH

            viewModel.apply {
                appReport.report(AppPermissionsClickEvent(screen, appPermissionsType))
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                // POST_NOTIFICATIONS is a runtime permission only from API 33, which is why the
                // check sits inside the version branch.
                val isGranted = (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
                if (isGranted) {
                    viewModel.apply {
                        // если уже включено
                        if (notificationsStorage.isEnabled()) {
                            // The enable event is sent only when the storage also reports
                            // notifications on, while the flow finishes either way.
                            appReport.report(AppPermissionsEnableEvent(screen, appPermissionsType))
                        }

                        postNavCommand(FinishNavCmd)
                    }
                } else {
                    permissionLauncher.launch(permission)
                }
            } else {
                // открыть настройки андроида приложения
                viewModel.postNavCommand(NotificationsSettingsNavCmd)
            }
        }
    }

}
