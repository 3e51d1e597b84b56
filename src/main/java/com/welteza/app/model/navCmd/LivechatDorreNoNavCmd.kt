/*
 * Shows LivechatDorreNoFragment as a dialog, passing it the given LCRating (serialized) and a
 * "firstFlag" set to true. From an activity it uses the activity's fragment manager, and from a
 * fragment it uses that fragment's child manager. If the manager is null the command returns false
 * and nothing is shown; otherwise it returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welteza.app.model.livechat.LCRating

import dorreNo.LivechatDorreNoFragment

import app.util.getChildManagerOrNull
import app.util.getFragmentManagerOrNull
internal class LivechatDorreNoNavCmd(private val lcRating: LCRating) : AbstractNavCmd() {

    override val uniqueLabel: String
        get() = "Dialog. Livechat. Rate chat"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false
        val fragment = LivechatDorreNoFragment()
        val bundle = Bundle()
        bundle.putBoolean("firstFlag", true)
        bundle.putSerializable("lcRating", lcRating)
        fragment.arguments = bundle
        // The class name is used as the dialog's tag, so every dialog opened through this command
        // shares one tag.
        fragment.show(fragmentManager, LivechatDorreNoFragment::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity.getFragmentManagerOrNull())
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
