/*
 * Serializable contract for a password-checked target: a storage key, two once-only flags and a
 * navigation-command factory.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import java.io.Serializable

interface CheckPasswordTo : Serializable {
    val wasAllowedKey: String

    val needPasswordOncePerSession: Boolean
    val needPasswordOncePerInstall: Boolean

    fun createNavCmd(): NavCmd
}
