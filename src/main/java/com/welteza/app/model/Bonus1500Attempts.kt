/*
 * Pairs an attempt number with the title and message string resources shown in a dialog for that
 * attempt; only attempts 2 and 3 have entries.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

enum class Bonus1500Attempts(
    val number: Int,
    val titleResId: Int,
    val messageResId: Int,
) {
    TWO(
        2,
        R.string.bonus_1500_dialog_attempt_2_title,
        R.string.bonus_1500_dialog_attempt_2_message,
    ),
    THREE(
        3,
        R.string.bonus_1500_dialog_attempt_3_title,
        R.string.bonus_1500_dialog_attempt_3_message,
    );

    companion object {
        /**
         * Scans the entries in declaration order; null or any number without an entry, such as 1
         * or 4, yields null.
         */
        fun getByNumber(number: Int?): Bonus1500Attempts? {
            number ?: return null

            for (attempts in values()) {
                if (attempts.number == number) {
                    return attempts
                }
            }

            return null
        }
    }
}
