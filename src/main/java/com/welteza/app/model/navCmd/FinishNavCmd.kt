/*
 * Singleton command that closes the current screen by finishing its Activity. A fragment is first
 * resolved to its host activity, and both paths return false when no activity is available,
 * otherwise true after finish().
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

object FinishNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Close current screen"

    override fun description(): String {
        return "ATTENTION! Current screen will be closed without the possibility of returning"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) { return false }

        activity.finish()
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val activity = fragment?.activity
        return executeWithActivity(activity, args)
    }
}
