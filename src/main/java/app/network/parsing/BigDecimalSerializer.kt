package app.network.parsing

import app.model.l_2
import java.math.BigDecimal
import y10.b_2

object BigDecimalSerializer : b_2<BigDecimal> {
    override val descriptor: a20.f_2 =
        l_2.a("decimal", a20.e_2.i_2.a)

    override fun deserialize(decoder: b20.e_2): BigDecimal {
        // Throws NumberFormatException when the decoded text is not a decimal number.
        return BigDecimal(decoder.y())
    }

    override fun serialize(encoder: b20.f_2, value: BigDecimal) {
        // Plain form avoids exponents: 1E+3 is written as "1000".
        encoder.D(value.toPlainString())
    }
}
