/*
 * Holds the login and optional credential from the last authentication. It is serializable with
 * kotlinx.serialization and compared by value: two instances are equal when both fields are equal,
 * and a null credential hashes as 0.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
class LastAuthInfo(
    val login: String,
    val authCredential: AuthCredential?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastAuthInfo) return false

        if (login != other.login) return false
        if (authCredential != other.authCredential) return false

        return true
    }

    override fun hashCode(): Int {
        var result = login.hashCode()
        result = 31 * result + (authCredential?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LastAuthInfo(login=$login, authCredential=$authCredential)"
    }
}
