package com.welteza.app.model.navCmd

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

object OpenDownloadsNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Open downloads folder"
    /**
     * Returns false without an activity or when no app handles the downloads view. Otherwise it starts the system downloads view and
     * reports success.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val realActivity = activity ?: return false
        try {
            realActivity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    /**
     * A fragment not attached to an activity yields null here, so the call returns false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val realActivity: Activity? = fragment?.activity
        return executeWithActivity(realActivity, args)
    }
}
