/*
 * Drives the running app against a betting backend to check that the bonus row of the express
 * coupon opens TallaRoDetailsDialog and that its close button dismisses it. Two stakes, 11 and 14,
 * must be in the coupon before the express page is opened. awaitScreens waits for conditions that
 * change asynchronously, such as the coupon repository's item count and the coupon dialog's
 * content view appearing.
 */
package app.tallaro

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.shownDialog
import app.contract.stakeSheet
import app.contract.stopApp
import app.contract.tap
import app.contract.tapStake
import app.coupon.CouponDialogFragment
import app.repository.impl.CouponRepositoryImpl
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CouponType
import com.welteza.app.model.navCmd.CouponNavCmd
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Express bonus details: the bonus row of the coupon's express page opens them, and their close button closes them. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
class TallaRoDetailsDialogTest {

    /**
     * A new backend is built for each test and closed in stop.
     */
    private val backend = bettingStandIn()

    @After
    fun stop() {
        // The app is stopped before its backend closes.
        stopApp()
        backend.close()
    }

    @Test
    fun theExpressBonusRowOpensTheDetailsAndTheCloseButtonClosesThem() {
        val main = openAsBettor(backend)
        tapStake(main, 11, "W1")
        // Adds the first stake to the coupon through the stake sheet's button; the test then waits
        // until the coupon holds two items.
        tap(main.stakeSheet().findViewById(R.id.add_to_coupon_button))
        tapStake(main, 14, "W1")
        awaitScreens { GlobalContext.get().get<CouponRepositoryImpl>().currentCoupon.items.size == 2 }

        CouponNavCmd(CouponType.EXPRESS).execute(main, emptyMap())
        val coupon = awaitDialog(main, CouponDialogFragment::class.java)!!
        // content_layout exists only once the coupon dialog's view is built, so the tap waits for
        // it.
        awaitScreens { coupon.requireView().findViewById<View>(R.id.content_layout) != null }
        tap(coupon.requireView().findViewById(R.id.content_layout))

        val details = awaitDialog(main, TallaRoDetailsDialog::class.java)!!
        assertTrue(details.dialog!!.isShowing)
        tap(details.requireView().findViewById(R.id.close_button))
        // Dismissal is asynchronous, so the test waits for shownDialog to return null before
        // asserting it.
        awaitScreens { shownDialog(main, TallaRoDetailsDialog::class.java) == null }
        assertNull(shownDialog(main, TallaRoDetailsDialog::class.java))
    }
}
