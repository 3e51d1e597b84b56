/*
 * Shows FenviViaDialog for the command's Screen, from either an activity's fragment manager or a
 * fragment's child manager. Both entry points pass the manager to concreteExecute, which returns
 * false without showing anything when no manager is available and true once show() has been
 * called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fenvivia.FenviViaDialog
import com.welteza.app.model.Screen
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
class FenviViaNavCmd(private val fromScreen: Screen) : AbstractNavCmd() {
    override val uniqueLabel: String = "Dialog. Guide for theme and navigation style"

    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val dialog = FenviViaDialog()
        val bundle = Bundle()
        bundle.putSerializable("from_screen", fromScreen)
        dialog.arguments = bundle
        // Tagged with the simple class name, whereas GuideMatchTypeNavCmd tags its dialog with the
        // fully qualified class name.
        dialog.show(fragmentManager, FenviViaDialog::class.java.simpleName)

        return true
    }

}
