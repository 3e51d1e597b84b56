/*
 * Records how the last login was made, with the login and phone used, as a java.io.Serializable
 * value compared on all three fields. The nested Type maps each variant to an integer key and
 * back, so the type can be stored as a number.
 */
package com.welteza.app.model

import java.io.Serializable

class LastLogin(val type: Type, val login: String, val phone: String) : Serializable {
    enum class Type(val key: Int) {
        WITH_SMS(34), WITH_PASSWORD(35);

        companion object {
            /**
             * Searches the variants in order, so any key other than 34 or 35 yields null, with
             * default available as a fallback.
             */
            fun fromKey(key: Int): Type? {
                for (e in values()) {
                    if (e.key == key) {
                        return e
                    }
                }
                return null
            }

            val default: Type = WITH_SMS
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastLogin) return false

        if (type != other.type) return false
        if (login != other.login) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastLogin(type=$type, login=$login, phone=$phone)"
    }
}
