/*
 * Sets up the screens CheckPasswordTo target: a password is needed once per install but not once
 * per session, under its own wasAllowedKey.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ScreensNavCmd
import java.io.Serializable

object CheckPasswordToScreens
    : CheckPasswordTo, Serializable {

    override val needPasswordOncePerInstall: Boolean
        get() = true

    override val needPasswordOncePerSession: Boolean
        get() = false

    override val wasAllowedKey: String
        get() = "CHECK_PASSWORD_TO_SCREENS"

    override fun createNavCmd(): NavCmd {
        return ScreensNavCmd()
    }
}
