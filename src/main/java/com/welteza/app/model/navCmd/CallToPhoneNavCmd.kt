/*
 * Opens the phone dialer with the given number filled in. The fragment route reuses the activity
 * route through the fragment's activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.AndroidUtils

class CallToPhoneNavCmd(
    private val phone: String
) : AbstractNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Call to phone"

    /**
     * Adds the number to the command's description.
     */
    override fun description(): String = "phone: $phone"

    /**
     * Returns false only when there is no activity. When no app handles ACTION_DIAL, it shows a
     * message and still returns true.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${phone}") }

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            AndroidUtils.showNoAppFoundMessage(activity)
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
