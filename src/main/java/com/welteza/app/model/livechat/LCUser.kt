/*
 * Represents a chat participant with an id, a name and a role.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCUser(
    val id: String,
    val name: String,
    val type: Type
) : Serializable {
    enum class Type {
        AGENT, CUSTOMER;

        companion object {
            /**
             * Matching ignores case; null or unrecognised strings fall back to AGENT, never
             * CUSTOMER.
             */
            fun fromString(string: String?): Type = when {
                string.equals("agent", ignoreCase = true) -> AGENT
                string.equals("customer", ignoreCase = true) -> CUSTOMER
                else -> AGENT
            }
        }
    }
}
