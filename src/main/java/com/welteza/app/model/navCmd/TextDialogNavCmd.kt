/*
 * Shows a TextDialogFragment carrying the given TextDialogBundle. It is hosted by the activity's
 * fragment manager or by a fragment's child manager. Either entry returns false when no manager is
 * found, and true once show has been called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.textdialog.TextDialogBundle
import app.textdialog.TextDialogFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class TextDialogNavCmd(private val bundle: TextDialogBundle) : AbstractNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Category Info"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fm = getFragmentManager(activity) ?: return false
        return concreteExecute(fm)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fm = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fm)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = TextDialogFragment()
        // Stored as Serializable under "text_dialog_bundle", the key the dialog must read it back
        // with.
        val args = Bundle().apply { putSerializable("text_dialog_bundle", bundle) }
        dialog.arguments = args
        // The class name is the tag, so repeated calls add further dialogs under that same tag.
        dialog.show(fragmentManager, TextDialogFragment::class.java.name)
        return true
    }
}
