package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * An SMS code that came as a link ("sms?code=…"). It opens no screen: PushMessageHandler hands its
 * text to the code-entry screens.
 */
class SmsNavCmd(val text: String) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Sms code"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean = false

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean = false
}
