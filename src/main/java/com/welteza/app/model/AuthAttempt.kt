/*
 * Describes one login attempt as a Java-serializable sealed type. Every variant carries a LoginBy,
 * and only Sms and Password add user input.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class AuthAttempt : Serializable {
    abstract val loginBy: LoginBy

    data class Sms(override val loginBy: LoginBy, val uiPhone: String) : AuthAttempt()

    /**
     * loginMethod may be null, but authCredential is always required.
     */
    data class Password(
        override val loginBy: LoginBy,
        val password: String,
        val loginMethod: LoginMethod?,
        val authCredential: AuthCredential
    ) : AuthAttempt()

    data class QuickAuth(override val loginBy: LoginBy) : AuthAttempt()

    data class Session(override val loginBy: LoginBy) : AuthAttempt()
}
