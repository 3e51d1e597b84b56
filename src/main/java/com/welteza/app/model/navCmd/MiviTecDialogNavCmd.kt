/*
 * Shows MiviTecDialog with a placed bet and a share flag as its arguments. The activity and
 * fragment routes each look up a FragmentManager and share concreteExecute.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import model.Bet
import app.mivitec.MiviTecDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class MiviTecDialogNavCmd(
    private val canShare: Boolean,
    private val placedBet: Bet)
    : AbstractNavCmd()
{

    override val zone: Zone = Zone.NOT_AUTH

    /**
     * The label is fixed, so every instance has the same label whatever bet it carries.
     */
    override val uniqueLabel: String = "Dialog. Bet process. Success"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // Returns false and shows nothing when no FragmentManager is available.
        return if (fragmentManager != null) {
            val dialog = MiviTecDialog()
            dialog.arguments = Bundle().apply {
                putBoolean("can_share", canShare)
                putSerializable("placed_bet", placedBet)
            }
            dialog.show(fragmentManager, MiviTecDialog::class.java.simpleName)
            true
        } else false
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
