/*
 * Starts PlayerActivity to play a match video, passing the title and the successful video result
 * as intent extras.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.ui.liveVideosFlow.PlayerActivity
import app.match2.MatchResult2 as VideoInfo

class PlayVideoNavCmd(
    private val title: String,
    private val matchVideoInfo: VideoInfo.Success,
    private val isAutoChooseResolution: Boolean
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Play video screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Returns false with no activity, which also covers a fragment that is not attached.
        if (activity == null) return false

        // controlsVisible is a shared field on PlayerActivity, set before the intent starts and
        // never reset here, so the value stays until another launch sets it.
        PlayerActivity.controlsVisible = isAutoChooseResolution
        val intent = Intent(activity, PlayerActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("matchVideoInfo", matchVideoInfo)
        activity.startActivity(intent)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
