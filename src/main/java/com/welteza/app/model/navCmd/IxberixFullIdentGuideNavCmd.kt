/*
 * Singleton command that shows GossuslugiGuideDialog instead of navigating through a
 * NavController. From an Activity it uses that activity's fragment manager, and from a Fragment it
 * uses the fragment's child manager. When either lookup gives null, the command returns false
 * without showing anything.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import app.ixberix.GossuslugiGuideDialog

object IxberixFullIdentGuideNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Identification. Ixberix full ident dialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildManagerOrNull()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val viewKey = GossuslugiGuideDialog.VIEW_KEY
        // The dialog's simple class name is used as the fragment tag.
        GossuslugiGuideDialog().show(fragmentManager, GossuslugiGuideDialog::class.java.simpleName)
        return true
    }
}
