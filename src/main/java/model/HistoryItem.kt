/*
 * One Serializable record of a placed Bet with its ids, date, type and two flags.
 */
package model

import java.io.Serializable

data class HistoryItem(
    val id: Long,
    val number: Long,
    val betDate: Long,
    val betType: String,
    val placedBet: Bet,
    val isRealMatch: Boolean,
    val cashOutAllowed: Boolean
) : Serializable
