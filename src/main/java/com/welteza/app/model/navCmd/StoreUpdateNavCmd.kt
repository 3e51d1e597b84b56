/*
 * Opens the store page for an update. It picks the package name, builds a URI in the chosen
 * store's scheme and passes it to AndroidUtils.openLink. A fragment call goes through the
 * fragment's activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.settings.UpdateSettings
import app.util.AndroidUtils

/**
 * Opens the app's page in the store the update settings name, for the settings' package or, when
 * they give none, this app's own package.
 */
class StoreUpdateNavCmd(
    private val settings: UpdateSettings.StoreSettings,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Update via store"
    override fun description(): String = "With store = ${settings.storeType}"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity nothing is opened and false is returned.
        activity ?: return false
        val packageName = settings.packageName ?: activity.packageName
        val url = when (settings.storeType) {
            UpdateSettings.StoreType.PLAY_MARKET -> "market://details?id=$packageName"
            UpdateSettings.StoreType.GALAXY_STORE -> "samsungapps://ProductDetail/$packageName"
            UpdateSettings.StoreType.APP_GALLERY -> "appmarket://details?id=$packageName"
        }
        AndroidUtils.openLink(activity, url)
        // True once the link is handed over; the result of openLink is not checked.
        return true
    }
}
