/*
 * Shows DalteVanDialog and passes along the screen it was opened from. Each entry point resolves a
 * fragment manager, using the activity's manager or the fragment's child manager. If none is found
 * it returns false and nothing is shown; otherwise the dialog is shown and the method returns
 * true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.daltevan.DalteVanDialog
import com.welteza.app.model.Screen
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class DalteVanDialogNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Coupon settings dialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The elvis return runs before concreteExecute is called, so concreteExecute only ever
        // receives a non-null manager.
        return concreteExecute(getFragmentManager(activity) ?: return false)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull() ?: return false)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = DalteVanDialog()
        val arguments = Bundle()
        // Screen is stored as Serializable under "from_screen".
        arguments.putSerializable("from_screen", fromScreen)
        dialog.arguments = arguments
        dialog.show(
            fragmentManager,
            DalteVanDialog::class.java.name
        )
        return true
    }

}
