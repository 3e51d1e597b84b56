/*
 * Checks formatAmount's three renderings of a coefficient and the helpers that clean names and
 * phone numbers.
 */
package app.util2

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class Util2RulesTest {

    @Test
    fun coefficientIsFormattedAsDecimalShortAndFraction() {
        // The fraction is the coefficient minus one: 2.5 − 1 = 1.5 = 3/2, and for 1.75 it is 0.75
        // = 3/4.
        val coefficient = formatAmount(BigDecimal("2.5"))
        assertEquals("2.50", coefficient.valueString)
        assertEquals("2.5", coefficient.valueDecimalString)
        assertEquals("3/2", coefficient.valueFractionalString)
        // No trailing zero to drop; the fraction is reduced over several passes.
        val other = formatAmount(BigDecimal("1.75"))
        assertEquals("1.75", other.valueDecimalString)
        assertEquals("3/4", other.valueFractionalString)
    }

    @Test
    fun namesAndPhonesAreCleaned() {
        // A leading underscore is dropped, and only the first word is kept.
        assertEquals("Ivan", normalizeName("_Ivan"))
        assertEquals("Ivan", normalizeName("Ivan _Petrov"))
        assertEquals("", normalizeName("   "))
        assertEquals("", stripNameParts("FirstName12"))
        assertEquals("Ann", stripNameParts("Ann2"))
        // With null as the second argument the result is the digits without the plus; when the
        // second argument equals those digits, the result is empty.
        assertEquals("79991234567", formatPhone("+79991234567", null))
        assertEquals("", formatPhone("+79991234567", "79991234567"))
    }
}
