/*
 * Opens a fixed URL through AndroidUtils. The fragment path resolves the hosting activity and then
 * reuses the activity path, so the link is opened in only one place.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.AndroidUtils

class ExternalLinkNavCmd(
    private val url: String,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "External link"
    override fun description(): String = "With url = $url"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A fragment that is not attached to an activity has no activity, and the command then
        // reports false without opening anything.
        val activity = fragment?.activity ?: return false
        return executeWithActivity(activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false
        AndroidUtils.openLink(activity, url)
        return true
    }
}
