/*
 * Shows AlneNexDialog with the originating screen and an AlneNexType. Both entry points pass the
 * resolved fragment manager, which may be null, straight to concreteExecute. A null manager makes
 * it return false without creating the dialog; otherwise the dialog is shown and it returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.alnenex.AlneNexDialog
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class DefaultAlneNexDialogNavCmd(
    private val fromScreen: Screen,
    private val alneNexType: AlneNexType
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Dialog. Default bet step"

    /**
     * Only the type is reported; fromScreen is left out.
     */
    override fun description(): String {
        return "alneNexType = $alneNexType"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Null is not filtered here; concreteExecute performs the check.
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false
        val dialog = AlneNexDialog()
        val arguments = Bundle()
        arguments.putSerializable("from_screen", fromScreen)
        // Both values are stored as Serializable under separate keys, so Screen and AlneNexType
        // must implement Serializable.
        arguments.putSerializable("bet_step_type", alneNexType)
        dialog.arguments = arguments
        // The tag is the fully qualified class name, so a lookup by tag must use the same form.
        dialog.show(
            fragmentManager,
            AlneNexDialog::class.java.name
        )
        return true
    }

}
