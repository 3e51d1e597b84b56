/*
 * Starts the real application with pointAppAt aimed at a BackendStandIn that serves one match. It
 * takes the match API from the ApiScope in Koin and reads the match page through it. After each
 * test, stopApp runs before backend.close.
 */
package api.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.work.networkext.exceptions.BaseNetworkException
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import model.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Open a match: its page shows the teams, the championship and the stakes with odds above 1; an unknown match answers 404. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MatchPageTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(
                11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false,
                listOf(BackendStandIn.Stake("31", "Spartak wins", BigDecimal("2.5")), BackendStandIn.Stake("32", "Void", BigDecimal("1"))),
            ),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun theMatchPageShowsItsTeamsAndPlayableStakes() = runBlocking {
        pointAppAt(backend)
        val matches = GlobalContext.get().get<ApiScope>().apiCall().provide().matchApi

        // Match 11's name splits into its two team names. Of its two stakes, only 31 (odd 2.5) is
        // expected, not 32 (odd 1).
        val page = matches.getMatchesPage(false, 11, 1)
        assertEquals("Spartak" to "Zenit", page.match.team1Name to page.match.team2Name)
        assertEquals("Premier League", page.match.championship.name)
        assertEquals(MatchStatus.NORMAL, page.match.status)
        assertEquals(listOf(31L), page.categories.single().stakes.map { it.stakeId })

        // Id 99 is absent from the backend, so the call fails instead of returning a page.
        val unknown = runCatching { matches.getMatchesPage(false, 99, 1) }.exceptionOrNull()
        assertEquals(404, (unknown as BaseNetworkException).code)
    }
}
