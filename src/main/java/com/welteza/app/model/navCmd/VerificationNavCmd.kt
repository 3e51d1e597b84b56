/*
 * Root entry of the verification flow. It looks up the stored verification process and runs the
 * command that process creates, or the warning command. The fragment path is routed through the
 * host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper

object VerificationNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Verification. COMMON. Root"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // Continue the stored verification process, or show the warning screen when there is none
        val process = BetKoinHelper.verificationStorage.getVerificationProcess()
        // A non-Boolean result from execute is treated as false, the same as a null activity.
        return (process?.createNavCmd(2345) ?: VerificationWarningNavCmd()).execute(activity, args) as? Boolean
            ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
