/*
 * Holds one bonus as decoded by kotlinx.serialization, with its value kept as an exact BigDecimal
 * through a custom serializer.
 */
package model

import app.network.parsing.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data names this type by the serial name, not the Kotlin class name, so renaming the
 * class keeps the format.
 */
@Serializable
@SerialName("com.work.api.model.Bonus")
data class Bonus (
    val id:Int,
    val title:String,
    @Serializable(with = BigDecimalSerializer::class)
    val value:BigDecimal,
    val allowed: BonusAllowed,
    val endDateMs:Long?,
    val startDateMs:Long?,
    val minCoefficient: Coefficient,
    val minAmountOutcomes:Int
)
