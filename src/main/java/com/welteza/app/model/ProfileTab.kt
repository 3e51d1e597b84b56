/*
 * Profile tabs, each with a fixed numeric id, and BALANCE as the default.
 */
package com.welteza.app.model

enum class ProfileTab(val uniqueId: Long) {
    BALANCE(0b0000_1000_0000),
    SBA(0b0001_0000_0000);

    companion object {
        val default = BALANCE
    }
}
