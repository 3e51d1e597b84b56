/*
 * Holds the starting auth tab (PHONE by default) and an optional prefilled credential value.
 */
package com.welteza.app.model

import app.authnew.AuthTab

import java.io.Serializable

data class AuthNewBundle(
    val initAuthTab: AuthTab = AuthTab.PHONE,
    private val initCredentialValue: String? = null,
) : Serializable {

    fun getInitCredentialValueFor(authTab: AuthTab): String? {
        // Only the starting tab gets the prefill; any other tab gets null.
        return if (authTab == initAuthTab) initCredentialValue else null
    }
}
