/*
 * Support chat command that performs no navigation itself. It succeeds only when the host activity
 * implements Callback, which then receives onAction.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.callbacks5.Callback

data class SupportChatNavCmd(val field: Int = 0) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Support chat"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, or one without Callback, yields false, so callers can tell nothing was
        // triggered.
        val callback = activity as? Callback
        if (callback != null) {
            callback.onAction()
            return true
        }
        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
