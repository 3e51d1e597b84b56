/*
 * Pairs a BigDecimal balance value with a Long timestamp, so it can be encoded both by
 * kotlinx.serialization and by Java serialization.
 */
package model

import app.network.parsing.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial names keep the encoded form the same even if the class or its properties are
 * renamed.
 */
@Serializable
@SerialName("com.work.api.model.Balance")
data class Balance(
    @SerialName("value") @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal,
    @SerialName("timestamp") val timestamp: Long
) : java.io.Serializable
