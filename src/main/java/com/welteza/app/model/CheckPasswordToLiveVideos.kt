/*
 * Sets up the live-videos CheckPasswordTo target: a password is needed once per install but not
 * once per session.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.LiveVideosNavCmd
import com.welteza.app.model.navCmd.NavCmd
import java.io.Serializable

object CheckPasswordToLiveVideos : CheckPasswordTo, Serializable {

    override val needPasswordOncePerInstall: Boolean
        get() = true

    override val needPasswordOncePerSession: Boolean
        get() = false

    override val wasAllowedKey: String
        get() = "CHECK_PASSWORD_TO_LIVE_VIDEOS"

    /**
     * Each call builds a new LiveVideosNavCmd.
     */
    override fun createNavCmd(): NavCmd = LiveVideosNavCmd()
}
