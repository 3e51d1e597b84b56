/*
 * Holds an API URL, a secret and a timeout in milliseconds, serializable through both
 * kotlinx.serialization and Java serialization. Equality and hashing compare all three fields.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
class ConfigApiSettings(val apiUrl: String, val secret: String, val timeoutMs: Long) : java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigApiSettings) return false

        if (apiUrl != other.apiUrl) return false
        if (secret != other.secret) return false
        if (timeoutMs != other.timeoutMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apiUrl.hashCode()
        // Standard 31-multiplier combination, so equal settings always produce equal hashes.
        result = 31 * result + secret.hashCode()
        result = 31 * result + timeoutMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigApiSettings(apiUrl=$apiUrl, secret=$secret, timeoutMs=$timeoutMs)"
    }
}
