package app.obvabex

import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** The payout of a system bet k of n, as the coupon and the bet history show it. */
class BetCalcUtilsTest {

    private fun payout(k: Int, n: Int, sum: String, vararg odds: String): BigDecimal =
        calcAccumulatedPayout(k, n, BigDecimal(sum), ArrayList(odds.map(::BigDecimal)))

    private fun assertPayout(expected: String, actual: BigDecimal) =
        assertEquals(BigDecimal(expected), actual.setScale(2, RoundingMode.HALF_UP))

    @Test
    fun `the sum is split over every combination of k outcomes`() {
        // 2 of 3: 1.5*2 + 1.5*3 + 2*3 = 13.5 over 3 combinations, so 10 pays 45.
        assertPayout("45.00", payout(2, 3, "10", "1.5", "2", "3"))
        // 3 of 3 is an express: the product of all odds.
        assertPayout("90.00", payout(3, 3, "10", "1.5", "2", "3"))
        // 1 of 3 is three singles: the mean of the odds (2.1666…), cut to cents.
        assertPayout("21.66", payout(1, 3, "10", "1.5", "2", "3"))
    }

    @Test
    fun `each combination's odds are capped at the maximum`() {
        // 2 of 2 with 100 * 100 = 10000 counts as 2000.
        assertPayout("2000.00", payout(2, 2, "1", "100", "100"))
    }

    @Test
    fun `the payout is cut to whole cents, not rounded`() {
        // 1 of 2 with 1.235 and 1.24: a mean of 1.2375 pays 1.23 on a sum of 1.
        assertPayout("1.23", payout(1, 2, "1", "1.235", "1.24"))
    }

    @Test
    fun `invalid bets pay nothing`() {
        assertPayout("0.00", payout(2, 3, "0", "1.5", "2", "3"))
        assertPayout("0.00", payout(4, 3, "10", "1.5", "2", "3"))
        assertPayout("0.00", payout(2, 3, "10", "1.5", "2"))
    }
}
