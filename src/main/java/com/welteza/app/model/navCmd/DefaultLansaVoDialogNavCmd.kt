/*
 * Shows LansaVoDialog with the screen it was opened from. A fragment manager is resolved from the
 * activity or from the fragment's child manager. A null manager makes concreteExecute return false
 * before anything is created; otherwise the dialog is shown and true is returned.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import lansavo.LansaVoDialog

class DefaultLansaVoDialogNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Dialog. Default fast bet"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // Checked before building the dialog, so no instance or Bundle is created when showing is
        // impossible.
        if (fragmentManager == null) return false
        val dialog = LansaVoDialog()
        val arguments = Bundle()
        // The only argument; Screen is stored as Serializable.
        arguments.putSerializable("from_screen", fromScreen)
        dialog.arguments = arguments
        dialog.show(
            fragmentManager,
            LansaVoDialog::class.java.name
        )
        return true
    }

}
