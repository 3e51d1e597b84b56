package model

import app.network.parsing.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * The serial name is fixed, so moving or renaming this class keeps its wire type unchanged.
 */
@Serializable
@SerialName("com.work.api.model.Coefficient")
data class Coefficient(
        val valueString: String,
        @Serializable(with = BigDecimalSerializer::class)
        val valueBigDecimal: BigDecimal,
        val valueDecimalString: String,
        val valueFractionalString: String) : java.io.Serializable {
        /** The coefficient as a number, as the bonus and stake checks read it. */
        val value: BigDecimal get() = valueBigDecimal
}
