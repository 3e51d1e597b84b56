/*
 * A singleton command that recreates the current activity, either directly or through a fragment's
 * host activity. It returns false only when no activity can be found; otherwise it reports the
 * command as handled.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

object RecreateNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Recreate screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Returning false tells the caller that nothing was done.
        if (activity == null) return false

        try {
            activity.recreate()
        } catch (e: Exception) {
            // A failed recreate is ignored; the command still counts as handled
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment, or one not attached to an activity, gives a null activity here, so the
        // call returns false.
        return executeWithActivity(fragment?.activity, args)
    }
}
