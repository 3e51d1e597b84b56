/*
 * Shows LansaVoInfoDialog, passing it the screen it was opened from and which variant to display.
 * Both entry points look up a FragmentManager, return false if none is found, and otherwise call
 * concreteExecute. That method packs the two constructor values into the dialog's arguments before
 * showing it.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.ui.fastbetinfo.LansaVoInfoDialog
import app.ui.fastbetinfo.LansaVoInfoDialogType
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

/**
 * Both values are stored in a Bundle with putSerializable, so Screen and LansaVoInfoDialogType
 * must both be Serializable.
 */
class LansaVoInfoNavCmd(
    private val fromScreen: Screen,
    private val dialogType: LansaVoInfoDialogType,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Fast Bet info dialog"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = LansaVoInfoDialog()
        val bundle = Bundle()
        // These keys must match what LansaVoInfoDialog reads from its arguments; renaming either
        // side breaks the lookup.
        bundle.putSerializable("from_screen", fromScreen)
        bundle.putSerializable("fast_bet_info_dialog_type", dialogType)
        // The arguments must be attached before show, so that the dialog finds them once it is
        // created.
        dialog.arguments = bundle
        dialog.show(fragmentManager, LansaVoInfoDialog::class.java.name)

        return true
    }
}
