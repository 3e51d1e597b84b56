/*
 * Shows the bonus 1500 info dialog, with the attempt and the bonus text as arguments, from either
 * an activity or a fragment. Both routes end in concreteExecute, and a calling DialogFragment is
 * closed afterwards.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bonus1500.Bonus1500InfoDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class Bonus1500InfoNavCmd(
    private val attempt: Int,
    private val bonusText: String,
    override val uniqueLabel: String = "Dialog. Bonus 1500 Info, attempt $attempt"
)
    : AbstractNavCmd()
{

    override val zone: Zone = Zone.NOT_AUTH

    /**
     * Returns true in every case, even with no FragmentManager or for an attempt that has no
     * dialog, such as 1. The caller is dismissed after any new dialog is shown.
     */
    private fun concreteExecute(dialogFragment: DialogFragment?, fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager != null) {
            // Only attempts 2 and 3 have an info dialog
            if (attempt == 2 || attempt == 3) {
                val dialog = Bonus1500InfoDialog()
                dialog.arguments = Bundle().apply {
                    putInt("attempt", attempt)
                    putString("bonus_text", bonusText)
                }
                dialog.show(fragmentManager, "Bonus1500InfoDialog_tag")
            }
        }
        dialogFragment?.dismissAllowingStateLoss()
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Passes no DialogFragment, so nothing is dismissed on the activity route.
        return concreteExecute(null, getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment as? DialogFragment, fragment.getChildManagerOrNull())
    }
}
