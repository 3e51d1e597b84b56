/*
 * Deletes the global log in the background without showing any screen. The activity and fragment
 * entry points both start the same coroutine and report success straight away.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.contract.DeleteGlobalLogSuspendAction
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

object DeleteGlobalLogNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Delete \"Global\" log"

    override fun executeWithActivity(activity: Activity?, args: NavCmdArgs): Boolean {
        // The deletion runs in a launched coroutine, so true is returned before it finishes.
        // globalLogActions is handed to the action through this@apply.
        KoinHelper.globalLogActions.apply {
            launch { DeleteGlobalLogSuspendAction(this@apply) }
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: NavCmdArgs): Boolean {
        // Reuses the activity path, which ignores the activity (null when not attached).
        executeWithActivity(fragment?.activity, args)

        return true
    }
}
