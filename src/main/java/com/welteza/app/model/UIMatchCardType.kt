/*
 * Card layouts, each with a lowercase analytics string. tryValueOf returns null for a null or
 * non-matching name.
 */
package com.welteza.app.model

enum class UIMatchCardType(val analyticsValue: String) {
    MODERN("modern"),
    CLASSIC("classic"),
    COMPACT("compact");

    companion object {
        fun tryValueOf(name: String?): UIMatchCardType? = try {
            name?.let { UIMatchCardType.valueOf(it) }
        } catch (ex: Throwable) {
            null
        }
    }
}
