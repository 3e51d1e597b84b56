package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.Status
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config

/** Browse live matches: the live list of a sport holds its matches in play with their stakes, from the server's live slice. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LiveMatchesRepositoryImplTest {

    /**
     * Matches 11 and 13 share sport 1, and 12 is in sport 2. Match 13 differs from 11 in the value
     * 4_000_000_000 against 1_000 and has no stakes. Only 11 carries a stake, "31".
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_000, false, listOf(BackendStandIn.Stake("31", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(13, "CSKA - Rostov", 1, "Football", 7, "Premier League", 4_000_000_000, false, emptyList()),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_000, false, emptyList()),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun theLiveListOfASportHoldsItsMatchesInPlay() = runBlocking {
        pointAppAt(backend)
        // The Koin parameter 1 is the sport id that matches 11 and 13.
        val repository = GlobalContext.get().get<LiveMatchesRepositoryImpl> { parametersOf(1) }

        // This waits for the first emission that is past LOADING. withTimeout ends the test with
        // an exception after 10 000 ms instead of letting it hang.
        val live = withTimeout(10_000) { repository.getBalanceFlow().first { it.status != Status.LOADING } }.requireData()

        // Only 11 is expected, so 13 and 12 must both be left out.
        assertEquals(listOf(11L), live.matches.map { it.match.id })
        assertEquals(listOf(31L), live.matches.single().stakes.map { it.stakeId })
    }
}
