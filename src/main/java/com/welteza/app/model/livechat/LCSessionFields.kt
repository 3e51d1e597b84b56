/*
 * Bundles the visitor details sent with a chat session: a map of custom fields, the visitor's name
 * and an optional email. Equality, hashing and toString are written by hand, comparing the field
 * map by contents alongside the name and email.
 */
package com.welteza.app.model.livechat

class LCSessionFields(
    val fields: Map<String, String>,
    val visitorName: String,
    val visitorEmail: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LCSessionFields

        if (fields != other.fields) return false
        if (visitorName != other.visitorName) return false
        if (visitorEmail != other.visitorEmail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + visitorName.hashCode()
        // A null email hashes as 0, while equals still separates a null email from a set one.
        result = 31 * result + (visitorEmail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LCSessionFields(" +
                "fields=$fields, " +
                "visitorName=$visitorName, " +
                "visitorEmail=$visitorEmail" +
                ")"
    }
}
