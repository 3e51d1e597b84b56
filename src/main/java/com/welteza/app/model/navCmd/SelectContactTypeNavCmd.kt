/*
 * Shows a dialog for picking a contact type, with the type given to the constructor preselected.
 * Both entry points only find a fragment manager, from the activity or from the fragment's
 * children, and pass it to concreteExecute. If no manager is found, they return false and show
 * nothing.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.ContactType
import contacttype.ContactTypeDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class SelectContactTypeNavCmd(
    private val selectedContactType: ContactType,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Select contact type dialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the child manager, so the dialog is nested under this fragment rather than its
        // activity.
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = ContactTypeDialog()
        val dialogArguments = Bundle()
        // The arguments are attached before show, so the dialog can read them once it is created.
        dialogArguments.putSerializable("selected_contact_type", selectedContactType)
        dialog.arguments = dialogArguments
        // The tag lets the shown dialog be found again by name, and true is returned as soon as
        // show is called.
        dialog.show(fragmentManager, "SelectContactTypeDialog")
        return true
    }
}
