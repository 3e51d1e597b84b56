/*
 * Builds a share link for a match through the AppsFlyer invite helper and hands the result to
 * ShareTextNavCmd. The match id goes into the link three ways: as a match_id parameter, as a
 * deep_link_value from the deep link analyzer, and in the deeplink path. Link generation is
 * asynchronous, so true only means the request was started; the share sheet or an error toast
 * comes later from the listener. A null activity returns false and nothing is started.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.textWrapper.EmptyTextWrapper

class ShareMatchNavCmd(private val matchId: Long) : AbstractNavCmd() {

    override val uniqueLabel: String = "Share match"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With id = $matchId"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        val linkGenerator = ShareInviteHelper.generateInviteUrl(activity).apply {
            addParameter("match_id", matchId.toString())
            addParameter(
                "deep_link_value",
                KoinHelper.deepLinkAnalyzer.matchLink(matchId),
            )
            // For matchId = 42 the path becomes "match?id=42".
            setDeeplinkPath("match?id=${matchId}")
        }

        linkGenerator.generateLink(activity, object : LinkGenerator.ResponseListener {
            override fun onResponse(url: String?) {
                ShareTextNavCmd(
                    text = url ?: "",
                    titleTW = EmptyTextWrapper
                ).execute(activity)
            }

            override fun onResponseError(error: String?) {
                // Posted with runOnUiThread so the toast is shown on the main thread whichever
                // thread delivers the error.
                activity.runOnUiThread {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
                }
            }
        })
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
