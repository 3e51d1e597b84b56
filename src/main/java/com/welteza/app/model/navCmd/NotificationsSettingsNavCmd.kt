/*
 * Opens the system notification settings page for this app. The fragment entry point hands its
 * host activity to the activity entry point. That entry point builds an intent suited to the API
 * level and starts it if some activity resolves it. Otherwise it shows a no-app message and
 * returns false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.util.showNoAppFoundMessage

object NotificationsSettingsNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Notifications settings (system)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val hostActivity = activity ?: return false
        val intent = Intent()
        when {
            // From API 26 the public constant and EXTRA_APP_PACKAGE are used. Older releases get
            // the same action string as a literal, with the package and uid under plain extra
            // keys.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, hostActivity.packageName)
            }
            else -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", hostActivity.packageName)
                intent.putExtra("app_uid", hostActivity.applicationInfo.uid)
            }
        }
        return if (intent.resolveActivity(hostActivity.packageManager) != null) {
            hostActivity.startActivity(intent)
            true
        } else {
            showNoAppFoundMessage(hostActivity)
            false
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val activity = fragment?.activity
        return executeWithActivity(activity, args)
    }
}
