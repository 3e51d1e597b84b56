/*
 * Sets up the share-config CheckPasswordTo target with the session flag true and the install flag
 * false.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ShareConfigNavCmd
import java.io.Serializable

object CheckPasswordToShareConfig
    : CheckPasswordTo, Serializable {

    override val needPasswordOncePerInstall: Boolean
        get() = false

    override val needPasswordOncePerSession: Boolean
        get() = true

    override val wasAllowedKey: String
        get() = "CHECK_PASSWORD_TO_SHARE_CONFIG"

    // Returns ShareConfigNavCmd without constructing it, unlike the other targets.
    override fun createNavCmd(): NavCmd {
        return ShareConfigNavCmd
    }
}
