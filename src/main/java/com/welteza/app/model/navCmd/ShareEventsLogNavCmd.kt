/*
 * Starts a share of the events log without needing a screen, since the activity argument is never
 * read. The work runs as a coroutine launched on the scope held by KoinHelper.eventsLogActions,
 * and that same object is passed as owner of the ShareFileAction. Both entry points return true as
 * soon as the coroutine is launched, before share() has finished, so its outcome is never reported
 * to the caller.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.contract.ShareFileAction
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

object ShareEventsLogNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val uniqueLabel: String = "Share \"Events\" log"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val eventsLogActions = KoinHelper.eventsLogActions
        eventsLogActions.launch {
            ShareFileAction(
                owner = eventsLogActions
            ).share()
        }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A fragment that is not attached, or a null fragment, passes null.
        executeWithActivity(fragment?.activity, args)
        return true
    }
}
