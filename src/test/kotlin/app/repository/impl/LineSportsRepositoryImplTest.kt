/*
 * Points the app at a backend holding three matches, set at offsets from the current time, and
 * asks LineSportsRepositoryImpl for its sports under two time filters. The match that has already
 * started is left out, and only the match within two hours survives FOR_2H. The repository is
 * taken from Koin after pointAppAt, and runBlocking runs the test body as a coroutine.
 */
package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.TimeFilter
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Browse the line: its sports are those with matches still to start, within the chosen time filter. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LineSportsRepositoryImplTest {

    /**
     * Match start times are in epoch seconds, so the millisecond clock is divided by 1000.
     */
    private val now = System.currentTimeMillis() / 1000
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", now - 600, false, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", now + 3600, false, emptyList()),
            BackendStandIn.Match(13, "Ak Bars - SKA", 3, "Hockey", 9, "KHL", now + 100 * 3600, false, emptyList()),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun theLineListsTheSportsOfMatchesToComeWithinTheTimeFilter() = runBlocking {
        pointAppAt(backend)
        val line = GlobalContext.get().get<LineSportsRepositoryImpl>()

        assertEquals(listOf("Volleyball", "Hockey"), line.getFilteredItems(TimeFilter.ALL).map { it.name })
        // Only Volleyball, starting in 3600 s, falls inside two hours.
        assertEquals(listOf("Volleyball"), line.getFilteredItems(TimeFilter.FOR_2H).map { it.name })
    }
}
