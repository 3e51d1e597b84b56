/*
 * Shows the cancelable design choice dialog, passing the origin screen and hint visibility as
 * arguments. The activity and fragment entry points each resolve a FragmentManager and return
 * false when none is available; otherwise they return true after showing the dialog.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.lansavo.viewmodel.DesignChoiceDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class DesignNavCmd(
    private val fromScreen: Screen,
    private val isHintVisible: Boolean
) : AbstractNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Guide for design"

    private fun concreteExecute(fm: FragmentManager): Boolean {
        DesignChoiceDialog().apply {
            isCancelable = true
            // The dialog receives these values under the keys fromScreen and isHintVisible. Screen
            // is stored with putSerializable.
            arguments = Bundle().apply {
                putSerializable("fromScreen", fromScreen)
                putBoolean("isHintVisible", isHintVisible)
            }
        }.show(fm, DesignChoiceDialog::class.java.simpleName)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: NavCmdArgs): Boolean {
        // The elvis return exits with false before concreteExecute is called, because that method
        // only accepts a non-null manager.
        return concreteExecute(getFragmentManager(activity) ?: return false)
    }

    override fun executeWithFragment(fragment: Fragment?, args: NavCmdArgs): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull() ?: return false)
    }
}
