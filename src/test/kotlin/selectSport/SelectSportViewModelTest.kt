/*
 * Checks that the main screen's sport filter builds its rows from the sports of the current page.
 * The rows follow the order stored in a sorting repository, and the sport set in the filter
 * repository is marked. The test assembles the view model by hand from real repositories, a fixed
 * page and a no-op analytics listener. Koin holds only a logger. It observes viewItems and waits
 * for the first non-empty list, then checks the sports and their selected flags. Koin is stopped
 * after the test.
 */
package selectSport

import android.content.Context
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.contract.AppLogger
import app.eldetia.EldeTiaItem
import app.impl.SportsSorter
import app.repository.PagedCounter
import app.repository.impl.BrireMexFilterRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.sports.SportsFilterImpl
import app.storage.SportsIdsSortingStorage
import com.welteza.app.model.BrireMex
import com.welteza.app.model.Main
import com.welteza.app.model.MainSource
import com.welteza.app.model.TopChampionship
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import model.Championship
import model.Sport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper

/** The main screen's sport filter lists the page's sports in the user's order, the chosen one marked. */
@RunWith(AndroidJUnit4::class)
class SelectSportViewModelTest {

    /**
     * This is the logger registered in Koin below, reached through this@SelectSportViewModelTest.
     */
    private val logger = SilentLogger

    @Test
    fun listsThePagesSportsInTheUsersOrderWithTheFilteredOneSelected() {
        // The test starts its own Koin with only an AppLogger. stopKoinAfterTest must run, because
        // starting Koin again while it is running fails.
        startKoin { modules(module { single<AppLogger> { this@SelectSportViewModelTest.logger } }) }
        val football = Sport(1, "Football", null)
        val tennis = Sport(3, "Tennis", null)
        // Each championship gets the same id for itself and its TopChampionship, named "Cup <id>",
        // with no other entries.
        fun champ(id: Long, sport: Sport) = TopChampionship(id, sport, emptyList(), Championship(id, "Cup $id", "", null))
        // The page holds three championships: football, tennis and football again. The distinct
        // sports are therefore football and tennis, and football is expected only once.
        val page = Main.Success(MainSource.ADMIN, 0, BrireMex(listOf(champ(1, football), champ(2, tennis), champ(3, football)), "Top", 0), emptyList())
        // A fixed paged source: loadingState already holds the success page, count is 0, reload
        // does nothing and there are no more pages.
        val mainPage = object : PagedCounter {
            override val loadingState = MutableStateFlow<Main>(page)
            override val count = flowOf(0)
            override fun reload() = Unit
            override fun hasMore() = false
        }
        // Robolectric gives each test run its own SharedPreferences file, so the stored order
        // starts empty.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("select_sport_test", 0)
        // The stored order puts id 3 (tennis) before id 1 (football). So the rows come out as
        // tennis then football, not in page order where football comes first.
        val order = SportsIdsSortingRepositoryImpl(SportsIdsSortingStorage(prefs)).apply { setItems(arrayListOf(3, 1)) }
        val filter = BrireMexFilterRepositoryImpl()
        // Only sportId changes in the current filter. This makes football the selected sport.
        filter.setFilter(filter.getFilter().copy(sportId = football.id))
        val viewModel = SelectSportViewModel(
            mainPage, order,
            object : AnalyticsListener {
                override fun onUserUpdated(user: com.welteza.app.model.User) = Unit
                override fun onReportReady(event: app.analytics2.AnalyticsEvent) = Unit
                override fun onFlush() = Unit
            },
            SportsSorter(), SportsFilterImpl(), filter,
        )
        var items: List<EldeTiaItem> = emptyList()
        viewModel.viewItems.observeForever { items = it }
        // Up to 100 rounds of a 20 ms sleep and a main-looper idle, about 2 seconds, until the
        // first list arrives.
        repeat(100) { if (items.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // Expected rows: tennis then football, following the stored order 3, 1, with the second
        // football championship merged into one row.
        assertEquals(listOf(tennis, football), items.map { it.sport })
        // Only the football row, the second one, is selected, because it matches the filter's
        // sportId.
        assertEquals(listOf(false, true), items.map { it.selected })
    }

    @After
    fun stopKoinAfterTest() = stopKoin()
}
