/*
 * Shows a CheckLimitedOrderDialog from either an activity's fragment manager or a fragment's child
 * manager. Both entry points first look for a FragmentManager and return false when none is found.
 * Otherwise they call one shared helper, which shows the dialog and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import pelnoro.CheckLimitedOrderDialog

object DalriDexCheckOrderNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Identification. Passport simple.Dialog. Check order"
    override val emergencyKey: String
        get() = "identification"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        CheckLimitedOrderDialog().apply {
            // Back presses and taps outside the dialog do not dismiss it.
            isCancelable = false
            show(fragmentManager, "CheckLimitedOrderDialog")
        }
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fm = getFragmentManager(activity) ?: return false
        return concreteExecute(fm)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val childManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(childManager)
    }
}
