/*
 * Cancels the pending identification order for a given ident method through the identification
 * repository, without any navigation; the command is marked SilenceNavCmd.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper
import app.verification3.IdentMethod

class PostOrderHandleNavCmd(
    private val identMethod: IdentMethod
) : AbstractNavCmd(), SilenceNavCmd {

    override fun description(): String {
        return "PostOrderHandleNavCmd identMethod = $identMethod"
    }

    override val zone: Zone = Zone.AUTH

    override val uniqueLabel: String = "PostOrderHandleNavCmd"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The activity is not used, so the cancel runs even when activity is null and the result
        // is always true.
        BetKoinHelper.identificationRepository.cancelOrder(identMethod)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // activity is null for a fragment that is not attached, which executeWithActivity accepts. The
        // result is always true.
        executeWithActivity(fragment?.activity, args)

        return true
    }
}
