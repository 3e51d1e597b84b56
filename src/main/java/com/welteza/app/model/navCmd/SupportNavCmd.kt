/*
 * Support command with no screen of its own. Both entry points end in a fresh RalriVikNavCmd, and
 * the fragment path passes along the fragment's activity, which may be null.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

class SupportNavCmd(
    private val forceOther: Boolean = false,
    private val fromBackStack: Boolean = false
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Support"

    /**
     * Hands over to RalriVikNavCmd with the same flags and returns its execute result as is.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return RalriVikNavCmd(
            forceOther = forceOther,
            fromBackStack = fromBackStack
        ).execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null or detached fragment gives a null activity, which is forwarded unchanged.
        return executeWithActivity(fragment?.activity, args)
    }
}
