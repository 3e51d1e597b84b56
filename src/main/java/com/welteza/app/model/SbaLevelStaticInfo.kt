/*
 * Holds one level's static settings decoded from serialized data, with each BigDecimal amount read
 * through BigDecimalSerializer, and it can also be passed as java.io.Serializable. Equality,
 * hashing and the string form are written by hand over all eleven constructor properties, private
 * ones included, so two instances match only when every field matches.
 */
package com.welteza.app.model

import app.network.parsing.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
class SbaLevelStaticInfo(
    private val isVip: Boolean,
    val isLast: Boolean,
    val isFirst: Boolean,
    val levelName: String,
    val levelNumber: Int,
    private val freebetCount: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val freebetValue: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val endBetsAmount: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val startBetsAmount: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val cashBackInPercent: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    private val cashBackMaxInMoney: BigDecimal?,
) : java.io.Serializable {

    /**
     * Compares fields in declaration order and returns false at the first mismatch; amounts use
     * BigDecimal.equals, which also compares scale, so 1.0 and 1.00 count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaLevelStaticInfo) return false

        if (isVip != other.isVip) return false
        if (isLast != other.isLast) return false
        if (isFirst != other.isFirst) return false
        if (levelName != other.levelName) return false
        if (levelNumber != other.levelNumber) return false
        if (freebetCount != other.freebetCount) return false
        if (freebetValue != other.freebetValue) return false
        if (endBetsAmount != other.endBetsAmount) return false
        if (startBetsAmount != other.startBetsAmount) return false
        if (cashBackInPercent != other.cashBackInPercent) return false
        if (cashBackMaxInMoney != other.cashBackMaxInMoney) return false

        return true
    }

    /**
     * Folds the fields into the result with a multiplier of 31, in the same order that equals
     * checks them, so equal instances hash alike; for example, isVip=true and isLast=false give
     * 31*1+0=31 before isFirst is added.
     */
    override fun hashCode(): Int {
        // Booleans hash as 1 / 0
        var result = if (isVip) 1 else 0
        result = 31 * result + (if (isLast) 1 else 0)
        result = 31 * result + (if (isFirst) 1 else 0)
        result = 31 * result + levelName.hashCode()
        result = 31 * result + levelNumber
        result = 31 * result + freebetCount
        result = 31 * result + freebetValue.hashCode()
        result = 31 * result + endBetsAmount.hashCode()
        result = 31 * result + startBetsAmount.hashCode()
        // Null cashback values add 0, in line with equals, where two nulls compare equal.
        result = 31 * result + (cashBackInPercent?.hashCode() ?: 0)
        result = 31 * result + (cashBackMaxInMoney?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, the private ones too.
     */
    override fun toString(): String {
        return "SbaLevelStaticInfo(isVip=$isVip, isLast=$isLast, isFirst=$isFirst, levelName=$levelName, levelNumber=$levelNumber, freebetCount=$freebetCount, freebetValue=$freebetValue, endBetsAmount=$endBetsAmount, startBetsAmount=$startBetsAmount, cashBackInPercent=$cashBackInPercent, cashBackMaxInMoney=$cashBackMaxInMoney)"
    }

}
