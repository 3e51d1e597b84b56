/*
 * Entry point for login and registration via SMS or push. Every call is forwarded to a
 * SmsAuthOldNavCmd, built fresh on each execute from this command's five settings, and whatever
 * that command returns is passed back. The fragment path only resolves the fragment's activity,
 * which may be null, and then takes the same route.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment

class SmsAuthNavCmd(
    private val asRoot: Boolean,
    private val deepLink: Uri?,
    private val promoCode: String?,
    private val fromBackStack: Boolean,
    private val trySendSmsAtStart: Boolean,
) : AbstractNavCmd() {

    override val uniqueLabel: String = "Login/Register via sms/push"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return SmsAuthOldNavCmd(
            asRoot,
            deepLink,
            promoCode,
            trySendSmsAtStart,
            fromBackStack,
        ).execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
