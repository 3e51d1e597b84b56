package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The coupon: tapped stakes go into the server's basket, and an express on it takes its sum from the balance. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class CouponRepositoryImplTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_000, false, listOf(BackendStandIn.Stake("s2", "Kazan wins", BigDecimal("2")))),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun tappedStakesFillTheCouponAndAnExpressIsPaidFromTheBalance() = runBlocking {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val users = GlobalContext.get().get<UserRepository2>()
        val repository = GlobalContext.get().get<CouponRepositoryImpl>()

        for ((apid, matchId) in listOf("11:s1" to 11L, "12:s2" to 12L)) {
            repository.trackScreen(Defaults.lightMatch.copy(id = matchId), Defaults.couponItem.stake.copy(apid = apid), Screen.COUPON)
        }
        awaitMainLooper { repository.coupon.coupon.items.size == 2 }
        assertEquals(setOf("11:s1", "12:s2"), repository.coupon.coupon.items.map { it.stake.apid }.toSet())

        repository.placeExpressBet(PlaceBet.Express("40"), ExpressSystemAnalyticsBundle(null, Screen.COUPON))
        assertEquals(0, BigDecimal("60").compareTo(backend.balance("ivan")))
        awaitMainLooper { users.user!!.balance.value.compareTo(BigDecimal("60")) == 0 }
        assertEquals(0, BigDecimal("60").compareTo(users.user!!.balance.value))
        assertEquals(emptyList<Any>(), repository.loadCoupon()!!.items)
    }
}
