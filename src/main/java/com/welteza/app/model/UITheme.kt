/*
 * Three app themes, each carrying a string sent to analytics.
 */
package com.welteza.app.model

enum class UITheme(
    /**
     * For analytics
     */
    val analyticsValue: String
) {
    DARK("dark"),
    LIGHT("light"),
    SYSTEM("system");

    companion object {
        fun tryValueOf(name: String?): UITheme? = name?.let {
            try {
                // Matching is exact and case-sensitive, and any exception from an unknown name
                // becomes null.
                valueOf(it)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
