/*
 * Singleton command that closes the current screen. Before closing, it opens the main screen with
 * the deep link from that screen's intent, but only when such a link exists and the user
 * repository reports an authorized user. The activity and fragment entry points both go through
 * one private routine, which returns false only when no activity is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.ui.mainFlow.MainActivity

import app.util.getDeepLink

object AuthFinishNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Auth. Finish"

    private fun concreteExecute(activity: Activity?): Boolean {

        // A fragment that is not attached to an activity arrives here as null.
        if (activity == null) return false

        val myIntent = activity.intent
        val deepLink = getDeepLink(myIntent)

        val repository = userRepository

        if (deepLink != null && repository.isAuthorized()) {
            MainActivity.Launcher.startMainScreen(activity, deepLink)
            activity.finish()
        } else {
            activity.finish()
        }

        return true
    }

    override fun description(): String {
        return "ATTENTION! This method will close the current screen without the possibility of returning"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment?.activity)
    }

}
