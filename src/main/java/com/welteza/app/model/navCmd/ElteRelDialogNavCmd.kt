/*
 * Opens the favourite matches filter dialog, ElteRelFragment, from either a fragment or an
 * activity. Both entry points only pick a FragmentManager and hand it to concreteExecute, which
 * does the null check and shows the dialog, so the fragment and activity paths behave the same
 * once a manager is found.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.elteRel.ElteRelFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object ElteRelDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Favourite matches filter"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull()

        return concreteExecute(fragmentManager)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity)

        return concreteExecute(fragmentManager)
    }

    /**
     * The null check is here rather than in the callers. The method returns false without showing
     * anything when no manager is available, and true once show has been called.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        fragmentManager ?: return false

        // The tag is the fully qualified class name, so any lookup by tag must use that same
        // string.
        ElteRelFragment()
            .show(fragmentManager, ElteRelFragment::class.java.name)

        return true
    }
}
