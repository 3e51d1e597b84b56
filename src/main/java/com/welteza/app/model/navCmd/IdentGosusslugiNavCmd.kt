/*
 * Sends the user out of the app to an external authorization page through AndroidUtils.openLink.
 * It works from an activity or from a fragment's host activity, and returns false only when no
 * activity is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.AndroidUtils

object IdentGosusslugiNavCmd : AbstractNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val uniqueLabel: String
        get() = "Identification. LIMITED. Ixberix"

    override val emergencyKey: String
        get() = "identification"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        AndroidUtils.openLink(activity, "https://wallet.1cupis.ru/auth")

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)
}
