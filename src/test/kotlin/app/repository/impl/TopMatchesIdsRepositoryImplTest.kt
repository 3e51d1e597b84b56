package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The match lists mark their top matches with the ids loaded from /api/topmatches/. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class TopMatchesIdsRepositoryImplTest {

    /**
     * The eighth argument is true for 11 and 13 and false for 12, which gives the expected set
     * {11, 13}.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_800_000_000, true,
                listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_800_000_100, false, emptyList()),
            BackendStandIn.Match(13, "Lokomotiv - Dynamo", 1, "Football", 7, "Premier League", 1_800_000_200, true, emptyList()),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun topMatchIdsComeFromTheServerAndAFailedReloadLeavesNone() = runBlocking {
        pointAppAt(backend)
        val repository = GlobalContext.get().get<TopMatchesIdsRepositoryImpl>()
        // first with a predicate skips any empty emission that comes before the load. The 30 000
        // ms limit turns a missing load into a failure.
        assertEquals(setOf(11L, 13L), withTimeout(30_000) { repository.topMatchIdsFlow.first { it.isNotEmpty() } })

        backend.close()
        repository.close()
        // The test expects an empty set after the backend is closed and then the repository. A
        // stale {11, 13} would keep first waiting until the timeout.
        assertEquals(emptySet<Long>(), withTimeout(30_000) { repository.topMatchIdsFlow.first { it.isEmpty() } })
    }
}
