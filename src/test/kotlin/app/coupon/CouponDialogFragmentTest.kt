package app.coupon

import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.impl.CouponRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CouponType
import com.welteza.app.model.Defaults
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.CouponNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration

/** The coupon dialog: CouponNavCmd opens it on the express page, holding the stakes added to the coupon. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class CouponDialogFragmentTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_000, false, listOf(BackendStandIn.Stake("s2", "Kazan wins", BigDecimal("2")))),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theCouponOpensOnTheExpressPageWithTheAddedStakes() {
        pointAppAt(backend)
        val koin = GlobalContext.get()
        val looper = shadowOf(Looper.getMainLooper())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        val coupon = koin.get<CouponRepositoryImpl>()
        for ((apid, matchId) in listOf("11:s1" to 11L, "12:s2" to 12L)) {
            coupon.trackScreen(Defaults.lightMatch.copy(id = matchId), Defaults.couponItem.stake.copy(apid = apid), Screen.MAIN)
        }
        repeat(100) { if (coupon.coupon.coupon.items.size < 2) { looper.idle(); Thread.sleep(20) } }

        CouponNavCmd(CouponType.EXPRESS).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CouponDialogFragment>().single()
        assertEquals(CouponType.EXPRESS.position, dialog.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(2, dialog.viewModel4.state.value!!.couponSize)
    }
}
