package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.work.networkext.exceptions.BaseNetworkException
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import model.CashOutIntent
import model.HistoryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Bet history and cash-out: a placed bet is sold at the server's offer, the money returns and the user is reloaded. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class HistoryRepositoryImplTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = listOf(BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_000, true, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5"))))),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun aBetIsCashedOutOnlyAtTheOfferedPrice() = runBlocking {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val koin = GlobalContext.get()
        koin.get<ApiScope>().apiCall().provide().couponApi.updateCouponSelection("40", "11:s1", "market", true, null, 1, StrategyOfChangedCoefficient.NONE, false)
        val users = koin.get<UserRepository2>()
        val repository = koin.get<HistoryRepositoryImpl>()

        val bet = repository.getEvents(HistoryRequest.ALL, 0).items.single()
        val offer = repository.getEvent(bet.id)!!
        assertEquals(0, BigDecimal("40").compareTo(BigDecimal(offer.amount)))

        val changed = runCatching { repository.saveEvent(CashOutIntent(bet.id, "39")) }.exceptionOrNull()
        assertEquals(406, (changed as BaseNetworkException).code)

        repository.saveEvent(offer)
        assertEquals(0, BigDecimal("100").compareTo(backend.balance("ivan")))
        assertEquals(0, BigDecimal("100").compareTo(users.user!!.balance.value))
    }
}
