/*
 * Shows the dialog for entering a BetRadar id. It uses the activity's fragment manager or a
 * fragment's child manager and returns false when neither is available. A single object serves all
 * callers because it holds no per-call state.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.args.timeline.EnterBetRadarIdDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

/**
 * Declared as an object, so every call shares this one instance. The args map is ignored.
 */
object EnterBetRadarIdDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Enter betRadarId"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) {
            return false
        }
        // The full class name is used as the fragment tag.
        EnterBetRadarIdDialog().show(fragmentManager, EnterBetRadarIdDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A dialog opened from a fragment is attached to that fragment's child manager, not the
        // activity's.
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
