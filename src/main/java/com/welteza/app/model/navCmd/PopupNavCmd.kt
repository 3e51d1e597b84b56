/*
 * Closes the current screen like a back press: it pops the navigation back stack when the activity
 * supplies a NavController, and otherwise falls back to the activity's own back handling.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.stake.view.NavControllerProvider
import app.util.hideKeyboard

object PopupNavCmd : AbstractNavCmd() {
    override fun description(): String {
        return "ATTENTION! This method can close the current screen (as if you clicked on the \"back\" button)"
    }

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Popup"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // Activities that are not a NavControllerProvider, or that return a null controller, take
        // the onBackPressed path.
        val navController = (activity as? NavControllerProvider)?.navController

        when {
            navController == null -> {
                activity.onBackPressed()
            }
            else -> {
                // The keyboard is hidden before popping so it does not stay open over the previous
                // screen.
                activity.hideKeyboard()
                // popBackStack returns false when there is nothing left to pop, and the activity
                // is then finished.
                val isPopped = navController.popBackStack()
                if (!isPopped) {
                    activity.finish()
                }
            }
        }

        // Reports true whenever an activity was present, whichever path ran.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
