package app.repository.impl

import app.contract.proxy
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.backendApiScope
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.model.Status
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Browse live matches: the live list of a sport holds its matches in play with their stakes, from the server's live slice. */
@RunWith(AndroidJUnit4::class)
class LiveMatchesRepositoryImplTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_000, false, listOf(BackendStandIn.Stake("31", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(13, "CSKA - Rostov", 1, "Football", 7, "Premier League", 4_000_000_000, false, emptyList()),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_000, false, emptyList()),
        ),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun theLiveListOfASportHoldsItsMatchesInPlay() = runBlocking {
        // A guest: no session errors trim the list.
        val guest = proxy<UserRepository2> {
            if (it == "getErrors") MutableStateFlow(null) else throw UnsupportedOperationException(it)
        }
        val repository = LiveMatchesRepositoryImpl(1, backendApiScope(backend.url), guest)

        val live = withTimeout(10_000) { repository.getBalanceFlow().first { it.status != Status.LOADING } }.requireData()

        assertEquals(listOf(11L), live.matches.map { it.match.id })
        assertEquals(listOf(31L), live.matches.single().stakes.map { it.stakeId })
    }
}
