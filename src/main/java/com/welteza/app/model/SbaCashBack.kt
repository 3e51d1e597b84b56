/*
 * Cashback with an expiry timestamp and a percentage. It can be written both through
 * kotlinx.serialization, with BigDecimal handled by a custom serializer, and through
 * java.io.Serializable.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable
import app.network.parsing.BigDecimalSerializer
import java.math.BigDecimal

@Serializable
class SbaCashBack(
    val expiringAt: Long,
    @Serializable(with = BigDecimalSerializer::class) val valueInPercent: BigDecimal
) : java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaCashBack) return false
        if (expiringAt != other.expiringAt) return false
        // BigDecimal equality includes scale, so 5.0 and 5.00 make unequal cashbacks. Their
        // hashCode also differs, which keeps the two consistent.
        if (valueInPercent != other.valueInPercent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = expiringAt.hashCode()
        result = 31 * result + valueInPercent.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbaCashBack(expiringAt=$expiringAt, valueInPercent=$valueInPercent)"
    }
}
