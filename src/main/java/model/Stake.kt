/*
 * Describes one stake with its name, coefficient and market ids, plus an optional maximum bet.
 */
package model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only maxBet and eventId may be null; every other field always holds a value.
 */
data class Stake(
    val apid: String,
    val name: StakeName,
    val maxBet: BigDecimal?,
    val stakeId: Long,
    val eventId: String?,
    val marketId: String,
    val marketData: String,
    val coefficient: Coefficient,
    val marketGroupId: String
) : Serializable
