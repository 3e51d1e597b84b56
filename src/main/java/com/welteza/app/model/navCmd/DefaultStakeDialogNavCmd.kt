/*
 * Shows StakeDialogFragment with the screen it was opened from. Both entry points forward a
 * possibly null fragment manager, from the activity or from the fragment's child manager, to
 * concreteExecute. That method returns false when the manager is null; otherwise it shows the
 * dialog and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bet.amount.StakeDialogFragment
import com.welteza.app.model.Screen
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class DefaultStakeDialogNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Dialog. Default stake"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // Null arrives here when the activity is null or the fragment has no child manager.
        if (fragmentManager == null) return false
        val dialog = StakeDialogFragment()
        val arguments = Bundle()
        arguments.putSerializable("from_screen", fromScreen)
        dialog.arguments = arguments
        dialog.show(
            fragmentManager,
            StakeDialogFragment::class.java.name
        )
        return true
    }

}
