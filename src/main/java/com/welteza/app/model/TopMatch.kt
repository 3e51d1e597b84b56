/*
 * Pairs a match with four optional stake groups, each null when absent; all classes implement
 * Serializable, so serializing works only if Match and Stake are serializable.
 */
package com.welteza.app.model

import java.io.Serializable

import model.Match
import model.Stake

data class TopMatch(
    val match: Match,

    val mainMG: MainMG?,
    val totalsMG: TotalsMG?,
    val handicapsMG: HandicapsMG?,
    val doubleChancesMG: DoubleChancesMG?
) : Serializable {
    /**
     * Each outcome here may be null even when this group exists, unlike the other groups.
     */
    data class MainMG(
        val hasDraw: Boolean,
        val outcome1: Stake?,
        val outcomeX: Stake?,
        val outcome2: Stake?
    ) : Serializable
    data class TotalsMG(
        val outcome1: Stake,
        val outcome2: Stake
    ) : Serializable
    data class HandicapsMG(
        val outcome1: Stake,
        val outcome2: Stake
    ) : Serializable
    data class DoubleChancesMG(
        val outcome1X: Stake,
        val outcome12: Stake,
        val outcomeX2: Stake
    ) : Serializable
}
