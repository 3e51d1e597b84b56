/*
 * Serializable data holder pairing an auth tab with an optional initial credential value.
 */
package app.auth2

import app.authnew.AuthTab
import java.io.Serializable

data class AuthPageBundle(
    val authTab: AuthTab,
    val initCredentialValue: String?
) : Serializable
