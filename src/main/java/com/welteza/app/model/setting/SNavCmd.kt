/*
 * Base class for settings commands: it maps both navigation entry points onto one
 * execute(activity) method that subclasses implement.
 */
package com.welteza.app.model.setting

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd

abstract class SNavCmd : AbstractNavCmd() {

    abstract fun execute(activity: Activity?)

    /**
     * The args map is ignored and the result is always true once execute returns.
     */
    final override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        execute(activity)
        return true
    }

    final override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A fragment call passes the fragment's activity, which is null when the fragment or its
        // activity is missing.
        execute(fragment?.activity)
        return true
    }

    /**
     * Every settings command runs in the NOT_AUTH zone, and subclasses cannot change this.
     */
    final override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
}
