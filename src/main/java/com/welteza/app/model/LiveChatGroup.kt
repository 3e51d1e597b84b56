/*
 * Lists the live chat groups, each with a fixed integer id that differs from its ordinal.
 */
package com.welteza.app.model

enum class LiveChatGroup(val id: Int) {
    VIP(id = 7),

    UNAUTHORIZED(id = 3),

    UNIDENTIFIED(id = 4),

    IDENTIFIED_REGISTER_LESS_7_DAYS(id = 5),

    IDENTIFIED_REGISTER_MORE_7_DAYS(id = 6),
}
