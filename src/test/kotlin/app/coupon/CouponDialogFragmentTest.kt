package app.coupon

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.shownDialog
import app.contract.placeFromCoupon
import app.contract.stakeSheet
import app.contract.stopApp
import app.contract.tap
import app.contract.tapStake
import app.contract.viewWithText
import app.mivitec.MiviTecDialog
import app.repository.UserRepository2
import app.repository.impl.CouponRepositoryImpl
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CouponType
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The coupon: stakes tapped on their matches fill it, and its express and system pages place their bets from the balance. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
class CouponDialogFragmentTest {

    private val backend = bettingStandIn()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Anna signs in and taps W1 of each match: the first opens the single-bet sheet, whose "To coupon" keeps it there. */
    private fun couponOf(vararg matches: Long): FragmentActivity {
        val main = openAsBettor(backend)
        val coupon = GlobalContext.get().get<CouponRepositoryImpl>()
        matches.forEachIndexed { i, match ->
            tapStake(main, match, "W1")
            // Only the first stake opens the single-bet sheet; its add-to-coupon button moves that
            // stake into the coupon, and later taps need no button since the loop only waits for
            // the coupon to grow.
            if (i == 0) tap(main.stakeSheet().findViewById(R.id.add_to_coupon_button))
            // Waits until the coupon holds i + 1 items, for example two after the second match, so
            // each tap starts from a settled coupon.
            awaitScreens { coupon.currentCoupon.items.size == i + 1 }
        }
        return main
    }

    private fun assertBalance(expected: String) {
        assertEquals(0, BigDecimal(expected).compareTo(backend.balance("anna")))
        awaitScreens { GlobalContext.get().get<UserRepository2>().user!!.balance.value.compareTo(BigDecimal(expected)) == 0 }
        assertEquals(0, BigDecimal(expected).compareTo(GlobalContext.get().get<UserRepository2>().user!!.balance.value))
    }

    @Test
    fun anExpressOfTwoMatchesIsPlacedAtTheProductOfTheirOdds() {
        val main = couponOf(11, 12)
        placeFromCoupon(main, CouponType.EXPRESS, "20")

        // The result dialog shows the express's odds, 4.5, and 20 has left the balance of 100.
        assertNotNull(viewWithText(awaitDialog(main, MiviTecDialog::class.java)!!.requireView(), "4.5"))
        assertBalance("80")
    }

    @Test
    fun aSystemTwoOfThreeIsPlacedWithItsVariants() {
        val main = couponOf(11, 12, 14)
        placeFromCoupon(main, CouponType.SYSTEM, "30")

        // Three matches on the system page give the "2 of 3" variant, and the stake of 30 leaves
        // 70.
        assertNotNull(viewWithText(awaitDialog(main, MiviTecDialog::class.java)!!.requireView(), "2 of 3"))
        assertBalance("70")
    }

    @Test
    fun anAmountOverTheBalanceIsRefusedOnTheCoupon() {
        val main = couponOf(11, 12)
        val coupon = placeFromCoupon(main, CouponType.EXPRESS, "1000")

        // A stake of 1000 is over the balance: the coupon shows the insufficient-funds text, no
        // result dialog opens and the balance stays 100.
        val refusal = main.getString(R.string.validation_bet_insufficient_funds)
        awaitScreens { viewWithText(coupon.requireView(), refusal) != null }
        assertNotNull(viewWithText(coupon.requireView(), refusal))
        assertEquals(null, shownDialog(main, MiviTecDialog::class.java))
        assertBalance("100")
    }
}
