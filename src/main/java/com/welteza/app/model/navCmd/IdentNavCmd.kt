/*
 * Entry point for identification that picks the next command from the current user. With no
 * current user it runs AuthorizeNavCmd; otherwise it runs the command that the user's identInfo
 * maps to through getIdentNavCmd. Either way it returns that command's result.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.getIdentNavCmd

object IdentNavCmd : AbstractNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val uniqueLabel: String
        get() = "Identification. COMMON"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        activity ?: return false

        val user = userRepository.getCurrentUser()
        if (user == null) {
            return AuthorizeNavCmd().execute(activity, args)
        } else {
            return user.additionalInfo.cpsInfo.identInfo.getIdentNavCmd().execute(activity, args)
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any =
        executeWithActivity(fragment?.activity, args)

    override val emergencyKey: String
        get() = "identification"
}
