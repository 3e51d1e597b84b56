/*
 * Holds telephony support configuration and decides whether the feature can be offered to a given
 * user. Being Serializable, it can be passed where Java serialization is used.
 */
package com.welteza.app.model

import java.io.Serializable

data class TelephonySupportSettings(
    val port: Int?,
    val domain: String,
    val number: String,
    val password: String,
    val credential: String,
    val defaultPhone: String,
    val enabled: Boolean,
    val minVersion: Int,
    val authRequired: Boolean
) : Serializable {
    /**
     * Checks run in order and the first failing one returns false. For example, with enabled set
     * and minVersion 700, the result is false at the version check, because 652 < 700.
     */
    fun isEnabled(user: User?): Boolean {
        return when {
            !enabled -> false
            // 652 is the app version this build was compiled as
            652 < minVersion -> false
            domain.isBlank() -> false
            number.isBlank() -> false
            credential.isBlank() -> false
            defaultPhone.isBlank() -> false
            // This is reached only when every earlier check passes. A null user then disables the
            // feature.
            authRequired -> user != null
            else -> true
        }
    }
}
