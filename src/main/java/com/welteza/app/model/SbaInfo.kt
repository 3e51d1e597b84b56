/*
 * Holds the scores total, the current level with per-level lists, and optional active and inactive
 * cashback, all decoded by kotlinx.serialization.
 */
package com.welteza.app.model

import app.network.parsing.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Both cashback fields are nullable, so either may be null, while scores is decoded through
 * BigDecimalSerializer.
 */
@Serializable
data class SbaInfo(
    @Serializable(with = BigDecimalSerializer::class)
    val scores: BigDecimal,
    val endDateMs: Long,
    val levelNumber: Int,
    val startDateMs: Long,
    val curLevelInfo: SbaLevelInfo,
    val levelInfoList: List<SbaLevelInfo>,
    val cashBackActive: SbaCashBack?,
    val cashBackInactive: SbaCashBack?,
    val levelStaticInfoList: List<SbaLevelStaticInfo>,
    val levelStaticInfoListExpiredAtMs: Long,
): java.io.Serializable
