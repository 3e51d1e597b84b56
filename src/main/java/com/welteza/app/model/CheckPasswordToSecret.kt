/*
 * Sets up the CheckPasswordTo target that leads to SecretNavCmd: a password is needed once per
 * install, not once per session, and each navigation builds a fresh command.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SecretNavCmd
import java.io.Serializable

object CheckPasswordToSecret : CheckPasswordTo, Serializable {

    override val needPasswordOncePerInstall: Boolean
        get() = true

    override val needPasswordOncePerSession: Boolean
        get() = false

    override val wasAllowedKey: String
        get() = "CHECK_PASSWORD_TO_SECRET"

    override fun createNavCmd(): NavCmd {
        return SecretNavCmd()
    }
}
