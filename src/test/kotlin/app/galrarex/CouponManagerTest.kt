/*
 * Checks how CouponManager builds a coupon from a basket: the express odds and bonus, the system
 * variants and the selected single. basket gives item i the id "s$i", match id i and the given
 * odds. It marks only index ordinarOnly as single-only, and the default -1 marks none.
 */
package app.galrarex

import app.storage.CouponItemStorage
import app.util2.formatAmount
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.Defaults
import com.welteza.app.model.Express.BonusStrategy
import java.math.BigDecimal
import model.Coupon as Coupon2
import model.StakeName
import org.junit.Assert.assertEquals
import org.junit.Test

class CouponManagerTest {

    private val manager = CouponManager(CouponItemStorage())

    private fun basket(vararg coefficients: String, ordinarOnly: Int = -1) = Coupon2(
        coefficients.mapIndexed { i, value ->
            val stake = Defaults.couponItem.stake.copy(apid = "s$i", name = StakeName("", "", "", "", ""), coefficient = formatAmount(BigDecimal(value)))
            Coupon2.Item("s$i", stake, Defaults.lightMatch.copy(id = i.toLong()), emptyMap(), i == ordinarOnly)
        },
        null, null,
    )

    @Test
    fun expressEarnsOnePercentAnItemAndSystemsCoverTheCombinations() {
        // Three items at 2 give express odds of 2 × 2 × 2 = 8.00; the THREE bonus makes 8 × 1.03 =
        // 8.24. The system "2.3" covers 3 combinations, and the single selects the first item.
        val coupon = manager.createCoupon(null, basket("2", "2", "2"))

        assertEquals(BonusStrategy.Classic(BonusStrategy.Classic.Multiplier.THREE), coupon.express.bonusStrategy)
        assertEquals("8.00", coupon.express.coefficient.valueString)
        assertEquals("8.24", coupon.express.coefficientWithBonus.valueString)
        assertEquals(listOf("2.3" to 3), coupon.system.items.map { it.id to it.combinations })
        assertEquals("s0", coupon.ordinar.selected?.id)
    }

    @Test
    fun noBonusWithoutTwoItemsOrEnoughOddsAndOrdinarOnlyItemsStayOutOfTheExpress() {
        assertEquals(BonusStrategy.NotEnoughItems, manager.createCoupon(null, basket("3")).express.bonusStrategy)
        // A single item has too few items for a bonus, and two items at 1.2 have odds too low for
        // one.
        assertEquals(BonusStrategy.InsufficientCoefficient, manager.createCoupon(null, basket("1.2", "1.2")).express.bonusStrategy)

        // With the third item single-only, only two items count toward the express, so the
        // multiplier is TWO.
        val coupon = manager.createCoupon(null, basket("2", "2", "2", ordinarOnly = 2))
        assertEquals(CouponItemConstraints.ForMulti.ORDINAR_ONLY, coupon.items[2].constraints.forMulti)
        assertEquals(BonusStrategy.Classic(BonusStrategy.Classic.Multiplier.TWO), coupon.express.bonusStrategy)
    }

    @Test
    fun elevenItemsAllowingTheExtraBonusEarnFifteenPercent() {
        // Eleven items at 1.5 reach the extra bonus of fifteen percent.
        val coupon = manager.createCoupon(null, basket(*Array(11) { "1.5" }))
        assertEquals(BonusStrategy.Extra(BonusStrategy.Extra.Multiplier.FIFTEEN), coupon.express.bonusStrategy)
    }
}
