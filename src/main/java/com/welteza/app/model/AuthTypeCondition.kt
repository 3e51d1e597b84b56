/*
 * Maps auth conditions to server keys, with ALL as the default.
 */
package com.welteza.app.model

enum class AuthTypeCondition(val serverKey: String) {
    ALL("all"), AUTH("auth"), NOT_AUTH("not_auth");

    companion object {
        val default = ALL
        /**
         * Matching ignores case; an unknown or null key returns null.
         */
        fun byServerKey(name: String?) =
            values().firstOrNull { it.serverKey.equals(name, ignoreCase = true) }
    }
}
