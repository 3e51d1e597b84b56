/*
 * Opens the bonus info dialog for one server bonus. Each route looks up the activity's
 * FragmentManager or the fragment's child manager and hands it to concreteExecute.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ui.bonusinfo.BonusInfoDialog
import com.welteza.app.model.Bonus
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class BonusInfoDialogNavCmd(
    private val bonus: Bonus.ServerBonus
) : AbstractNavCmd() {

    override val zone: Zone = Zone.AUTH

    /**
     * Includes the bonus id, so id 7 gives "Dialog. Bonus info (id = 7)".
     */
    override val uniqueLabel: String = "Dialog. Bonus info (id = ${bonus.id})"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = BonusInfoDialog()
        dialog.arguments = Bundle().apply {
            putSerializable("server_bonus", bonus)
        }
        // The tag is the dialog's fully qualified class name.
        dialog.show(fragmentManager, BonusInfoDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Returns false and shows nothing when no FragmentManager is found; the fragment route
        // does the same.
        val fragmentManager = getFragmentManager(activity) ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }

}
