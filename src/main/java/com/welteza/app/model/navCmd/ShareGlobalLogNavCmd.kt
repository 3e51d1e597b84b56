/*
 * Handles a request to share the global log without touching the UI, since the activity is never
 * read. A coroutine is launched on the scope from KoinHelper.globalLogActions, and inside it a
 * DefaultStakeBinding is built from the constructor's delay, with that same object as controller.
 * Because this is a data class, two commands with equal delay compare equal. Both entry points
 * return true right after the launch.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.contract.DefaultStakeBinding
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

data class ShareGlobalLogNavCmd(private val delay: Long) : AbstractNavCmd(), SilenceNavCmd {
    override val uniqueLabel: String = "Share \"Global\" log"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val globalLogActions = KoinHelper.globalLogActions
        globalLogActions.launch {
            DefaultStakeBinding(
                delay = delay,
                controller = globalLogActions,
            )
        }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A fragment that is not attached passes null, which the activity path ignores.
        executeWithActivity(fragment?.activity, args)
        return true
    }
}
