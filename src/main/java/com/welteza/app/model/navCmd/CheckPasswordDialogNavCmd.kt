/*
 * Shows CheckPasswordDialog with a list of accepted passwords and the CheckPasswordTo value,
 * through an activity's fragment manager or a fragment's child manager. Both routes share one
 * private extension, which returns false when the manager is null and true after calling show.
 * description() builds a two-line text from the same two fields.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.args.nav.CheckPasswordDialog
import com.welteza.app.model.CheckPasswordTo
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class CheckPasswordDialogNavCmd(
    private val passwords: List<String>,
    private val checkPasswordTo: CheckPasswordTo,
) : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Check password"

    private fun FragmentManager?.concreteExecute(): Boolean {
        val fragmentManager = this ?: return false
        val dialog = CheckPasswordDialog()
        dialog.arguments = Bundle().apply {
            // The list is copied into an array for putStringArray; an empty list gives an empty
            // array rather than no entry.
            putStringArray("passwords", passwords.toTypedArray())
            putSerializable("checkPasswordTo", checkPasswordTo)
        }
        dialog.show(
            fragmentManager,
            CheckPasswordDialog::class.java.name
        )
        return true
    }

    /**
     * Holds the class name of checkPasswordTo and the passwords as rendered by joinToString, so the
     * passwords themselves end up in this text.
     */
    override fun description(): String {
        // Example: passwords [a, b] give a second line of Available passwords = a, b, because
        // joinToString separates items with a comma and a space. An empty list leaves that line
        // ending right after the equals sign.
        return buildString {
            append("Class to be executed = ${checkPasswordTo.javaClass.simpleName}")
            appendLine()
            append("Available passwords = ${passwords.joinToString()}")
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>) = getFragmentManager(activity).concreteExecute()

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>) = fragment.getChildManagerOrNull().concreteExecute()
}
