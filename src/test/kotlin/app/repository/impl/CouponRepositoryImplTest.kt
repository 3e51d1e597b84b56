package app.repository.impl

import app.contract.proxy
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.api.backendApiScope
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.error.GenericErrorMapper
import app.galrarex.CouponEntryFactory
import app.galrarex.CouponManager
import app.impl.CoefficientsChangesStore
import app.impl.ErrorMessageDispatcher
import app.livechat2.FlagsStorage
import app.repository.UserRepository2
import app.storage.CoefficientChangeSettings
import app.storage.CouponItemStorage
import app.storage.ObroNoStorage
import backend.BackendStandIn
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.testUser
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The coupon: tapped stakes go into the server's basket, and an express on it takes its sum from the balance. */
@RunWith(AndroidJUnit4::class)
class CouponRepositoryImplTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_000, false, listOf(BackendStandIn.Stake("s2", "Kazan wins", BigDecimal("2")))),
        ),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun tappedStakesFillTheCouponAndAnExpressIsPaidFromTheBalance() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val prefs = application.getSharedPreferences("coupon", Context.MODE_PRIVATE)
        val session = backendApiScope(backend.url).apiCall().provide().loginApi.loginWithCredentials("ivan", "pw1").userInfo.session
        val reloads = mutableListOf<String>()
        val user = proxy<UserRepository2> { name -> if (name == "getUserState") MutableStateFlow(testUser()) else { reloads += name; null } }
        val repository = CouponRepositoryImpl(
            ErrorMessageDispatcher(application), GenericErrorMapper({ it.toString() }, application), backendApiScope(backend.url, session),
            proxy<AnalyticsListener> { null }, CoefficientChangeSettings(prefs), CouponEntryFactory(), CouponItemStorage(), user,
            CouponManager(CouponItemStorage()), BetCurrencyFormatter(), proxy<FlagsStorage> { null }, CoefficientsChangesStore(),
            SettingsStore(application, ObroNoStorage(prefs)),
        )

        for ((apid, matchId) in listOf("11:s1" to 11L, "12:s2" to 12L)) {
            repository.trackScreen(Defaults.lightMatch.copy(id = matchId), Defaults.couponItem.stake.copy(apid = apid), Screen.COUPON)
        }
        repeat(100) { if (repository.coupon.coupon.items.size < 2) Thread.sleep(20) }
        assertEquals(setOf("11:s1", "12:s2"), repository.coupon.coupon.items.map { it.stake.apid }.toSet())

        repository.placeExpressBet(PlaceBet.Express("40"), ExpressSystemAnalyticsBundle(null, Screen.COUPON))
        assertEquals(0, BigDecimal("60").compareTo(backend.balance("ivan")))
        assertEquals(listOf("loadUser"), reloads)
        assertEquals(emptyList<Any>(), repository.loadCoupon()!!.items)
    }
}
