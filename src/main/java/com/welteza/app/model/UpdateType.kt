/*
 * Two update types, each carrying a delay in milliseconds: 10 or 120 seconds.
 */
package com.welteza.app.model

enum class UpdateType(
    val updateDelay: Long
) {
    FREQUENTLY(10000L), // 10sec
    INFREQUENTLY(120000L); // 120sec
}
