/*
 * Hands sharing of technical info to KoinHelper.shareTechInfoExecutor and ignores both the
 * activity and the arguments, so it behaves the same whether or not a screen is attached. Both
 * entry points return true whatever execute does.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

object ShareTechInfoDeepLinkNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val uniqueLabel: String = "Share tech info by deepLink"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        KoinHelper.shareTechInfoExecutor.execute()
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        executeWithActivity(fragment?.activity, args)
        return true
    }
}
