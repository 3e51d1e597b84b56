/*
 * Gives the default CheckPasswordTo target, with both the once-per-install and once-per-session
 * password flags set to false.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import java.io.Serializable

object CheckPasswordToDefault : CheckPasswordTo, Serializable {

    override val needPasswordOncePerInstall: Boolean
        get() = false

    override val needPasswordOncePerSession: Boolean
        get() = false

    override val wasAllowedKey: String
        get() = "CHECK_PASSWORD_TO_DEFAULT"

    /**
     * Each call builds a new ToastNavCmd labelled with this object's name.
     */
    override fun createNavCmd(): NavCmd {
        return ToastNavCmd("CheckPasswordToDefault")
    }
}
