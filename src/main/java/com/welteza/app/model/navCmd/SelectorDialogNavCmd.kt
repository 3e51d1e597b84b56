/*
 * Opens the generic selector dialog for one SelectorBundle, first hiding the soft keyboard. It
 * then shows the dialog through the activity's fragment manager or the fragment's child manager.
 * The default label includes the bundle's runtime class name, so commands for different selector
 * types get distinct labels.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import app.util.hideKeyboard
import selector.SelectorBundle
import selector.SelectorDialog

class SelectorDialogNavCmd(
    private val selectorBundle: SelectorBundle,
    override val uniqueLabel: String = "Dialog. Selector, class = ${selectorBundle::class.java.kotlin.simpleName}"
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // hideKeyboard is called on the nullable activity before the manager lookup, so it runs
        // even when the method then returns false.
        activity.hideKeyboard()

        return getFragmentManager(activity)?.let {
            concreteExecute(it)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        fragment?.activity.hideKeyboard()

        return getChildManagerOrNull(fragment)?.let {
            concreteExecute(it)
        } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val dialog = SelectorDialog()
        val bundle = Bundle()
        // The whole selector bundle travels as one Serializable under this key, and no other
        // argument is set.
        bundle.putSerializable("SelectorDialog_selector_bundle", selectorBundle)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "SelectorDialog")

        return true
    }

}
