/*
 * Starts UpdateActivity from an activity, or from a fragment's host activity. It is a stateless
 * singleton and returns false only when no activity is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.ui.updateFlow.UpdateActivity

object DefaultUpdateNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Update via application"

    override fun description(): String {
        return "Looks like Play-Market screen"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // An explicit Intent aimed at UpdateActivity, launched from the given activity's context.
        activity.startActivity(Intent(activity, UpdateActivity::class.java))

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A detached fragment gives a null activity, so this path then returns false.
        return executeWithActivity(fragment?.activity, args)
    }

}
