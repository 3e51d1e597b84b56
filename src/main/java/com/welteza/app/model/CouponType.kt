/*
 * Lists the three coupon kinds, each with a private key, a position index and an analytics label.
 */
package com.welteza.app.model

enum class CouponType(private val key: String, val position: Int, val analyticsValue: String) {
    ORDINAR("ordinar", 0, "ordinar_bet"),
    EXPRESS("express", 1,"express"),
    SYSTEM("system", 2,"system");

    companion object {
        /**
         * Maps a position back to its constant, so 1 gives EXPRESS; any value other than 0, 1 or 2
         * gives null.
         */
        fun ofPosition(position: Int): CouponType? {
            return when (position) {
                0 -> ORDINAR
                1 -> EXPRESS
                2 -> SYSTEM
                else -> null
            }
        }
    }
}
