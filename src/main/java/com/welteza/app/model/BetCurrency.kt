/*
 * Serializable currency value whose equals and hashCode both use all four fields (id, code,
 * symbol, minBet), so equal objects always hash alike.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

class BetCurrency(
    val id: Int,
    val code: String,
    val symbol: String,
    val minBet: BigDecimal,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetCurrency) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (symbol != other.symbol) return false
        // BigDecimal equality also compares scale, so a minBet of 1.0 and one of 1.00 make the two
        // currencies unequal.
        if (minBet != other.minBet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + minBet.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetCurrency(id=$id, code=$code, symbol=$symbol, minBet=$minBet)"
    }
}
