/*
 * Opens the native livechat as a separate activity, not through NavController. Each run first
 * reports a RalriVikEvent for SupportType.CHAT_NATIVE and then starts LivechatActivity. It returns
 * true in that case, and false when there is no activity.
 */
package com.welteza.app.model.navCmd

import app.analytics2.RalriVikEvent
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.model.SupportType
import com.welteza.app.ui.livechatFlow.LivechatActivity

object LivechatNativeNavCmd : AbstractNavCmd() {

    override val uniqueLabel: String = "Livechat Native"

    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // The event is reported before the start, so it is sent even if the activity does not
        // open.
        appReport.onReportReady(RalriVikEvent(SupportType.CHAT_NATIVE))
        activity.startActivity(Intent(activity, LivechatActivity::class.java))

        return true
    }

    /**
     * Delegates with the fragment's host activity, so a detached or null fragment returns false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
