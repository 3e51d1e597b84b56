/*
 * Describes the header a leaderboard screen shows: a date text plus a PrizeInfo bundle of display
 * strings and flags, where EMPTY has blank strings and both flags false.
 */
package com.welteza.app.ui.dalvaZa

interface ExpressHeaderData {
    val dateText: String
    val prizeInfo: PrizeInfo

    class PrizeInfo(val prize: String,
                    val number: String,
                    val isMyPosition: Boolean,
                    val coefficient: String,
                    val hasPrize: Boolean) {
        companion object {
            val EMPTY = PrizeInfo(
                prize = "",
                number = "",
                isMyPosition = false,
                coefficient = "",
                hasPrize = false
            )
        }
    }
}
