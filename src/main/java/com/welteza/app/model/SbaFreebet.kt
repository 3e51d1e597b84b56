/*
 * Describes one freebet entry that kotlinx.serialization can decode and that can also be
 * Java-serialized.
 */
package com.welteza.app.model

import app.network.parsing.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * The value field is decoded through BigDecimalSerializer rather than the default number handling.
 */
@Serializable
data class SbaFreebet(
    val id: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal,
    val isActive: Boolean,
    val calculationEnd: Long,
    val calculationStart: Long,
): java.io.Serializable
