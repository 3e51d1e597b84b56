/*
 * Holds the items of a coupon, each tying one stake to its light match, plus nullable maximum bets
 * for system and express.
 */
package model

import java.io.Serializable
import java.math.BigDecimal

data class Coupon(
        val items: List<Item>,
        val systemMaxBet: BigDecimal?,
        val expressMaxBet: BigDecimal?) : Serializable {

    data class Item(val id: String,
                    val stake: Stake,
                    val match: LightMatch,
                    val dependencies: Map<String, Int>,
                    val isOrdinarOnly: Boolean) : Serializable
}
