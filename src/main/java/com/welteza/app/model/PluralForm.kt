/*
 * Chooses among three plural forms from a number's last digit and last two digits. For example, 21
 * gives ONE, 23 gives FEW, and 12 gives MANY.
 */
package com.welteza.app.model

enum class PluralForm {
    ONE, FEW, MANY
    ;

    companion object {

        fun ofNumber(number: Int): PluralForm {
            // Kotlin remainders keep the sign of the number, so every negative number falls
            // through to MANY.
            val i1 = number % 10
            val i2 = number % 100

            return when {
                i1 == 1 && i2 != 11 -> ONE
                i1 in 2..4 && i2 !in 10..19 -> FEW
                else -> MANY
            }
        }
    }
}
