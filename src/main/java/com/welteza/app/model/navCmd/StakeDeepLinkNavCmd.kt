package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import app.contract.StakeExecuteAction
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

/**
 * The "stake" deep link: opens the ordinar of the stake in the match (the stake executor asks a
 * signed-out user to authorize with the link, and a user with a problem sees it first). The
 * activity is ignored; true is returned before the launched work runs.
 */
data class StakeDeepLinkNavCmd(
    private val stakeID: Long,
    private val matchID: Long,
    private val deepLink: Uri,
) : AbstractNavCmd(), SilenceNavCmd {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Stake deep link"

    override fun description(): String = "With stakeID = $stakeID, matchID = $matchID"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val stakeExecutor = KoinHelper.stakeExecutor
        stakeExecutor.launch {
            StakeExecuteAction(owner = stakeExecutor, uri = deepLink, eventId = matchID, stakeId = stakeID).execute()
        }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)
}
