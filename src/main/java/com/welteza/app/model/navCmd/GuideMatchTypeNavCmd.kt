/*
 * Shows GuideMatchTypeDialog with the originating Screen as its argument, in the same way as
 * FenviViaNavCmd. The activity and fragment entry points each resolve a FragmentManager and pass
 * it to concreteExecute, which reports false when the manager is null and true after the dialog is
 * shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.guide.GuideMatchTypeDialog
import com.welteza.app.model.Screen
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
class GuideMatchTypeNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {
    override val uniqueLabel: String = "Dialog. Guide for match type"

    override val zone: Zone = Zone.NOT_AUTH

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val dialog = GuideMatchTypeDialog()
        val bundle = Bundle()
        bundle.putSerializable("from_screen", fromScreen)
        dialog.arguments = bundle
        // The tag is the fully qualified class name, so any lookup by tag must use that same form
        // rather than simpleName.
        dialog.show(fragmentManager, GuideMatchTypeDialog::class.java.name)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

}
