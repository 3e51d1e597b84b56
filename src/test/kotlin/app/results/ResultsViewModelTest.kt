/*
 * Builds a ResultsViewModel by hand from real storages over one SharedPreferences file, with a
 * fixed sport list of football (id 1) and tennis (id 3) and no-op analytics. Statistics record
 * tennis as the last sport viewed. The test observes both LiveData outputs, then pumps the main
 * looper until a state with pages arrives. It expects tennis to be selected, one page per sport in
 * config order, and the stored statistic to be left as it was. Koin holds only the logger and is
 * stopped after the test.
 */
package app.results

import android.content.Context
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.banner.items.SportListMapper
import app.contract.AppLogger
import app.impl.SportsSorter
import app.repository.ConfigRepository
import app.repository.impl.MutableSettingsHolder
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.settings.items.HasSport
import app.storage.SportsIdsSortingStorage
import app.storage.StatisticStorage
import app.sport.navigation.SportItem
import app.viewitems.ErrorMapper
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import model.Sport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper

/** The results screen opens on the sport the user last looked at, with one page a sport. */
@RunWith(AndroidJUnit4::class)
class ResultsViewModelTest {

    /**
     * Both StatisticStorage and SportsIdsSortingStorage read and write this one file.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("results_test", 0)
    private val logger = SilentLogger

    @Test
    fun opensOnTheLastSelectedSportWithAPageForEachSport() {
        val football = Sport(1, "Football", 4)
        val tennis = Sport(3, "Tennis", 2)
        // Only the AppLogger binding is registered. stopKoin in @After is required because
        // startKoin throws while a context is already started.
        startKoin { modules(module { single<AppLogger> { this@ResultsViewModelTest.logger } }) }
        // setAttempts(3) is what later makes tennis the selected sport, even though football comes
        // first in the list.
        val statistics = StatisticStorage(logger, prefs).apply { setAttempts(tennis.id) }
        val sports = object : ConfigRepository {
            // A fixed success resource, so the view model never sees a loading or error state from
            // config. reload does nothing.
            override val configFlow = MutableStateFlow(Resource.success(listOf(football, tennis)))
            override fun reload() = Unit
        }
        val viewModel = ResultsViewModel(
            SportsSorter(), SportsIdsSortingRepositoryImpl(SportsIdsSortingStorage(prefs)), MutableSettingsHolder(),
            object : AnalyticsListener {
                override fun onUserUpdated(user: com.welteza.app.model.User) = Unit
                override fun onReportReady(event: app.analytics2.AnalyticsEvent) = Unit
                override fun onFlush() = Unit
            },
            -1, statistics, sports, SportListMapper(),
            // The results pages' own mapper is not in the build yet; the live pages stand for them.
            object : ErrorMapper {
                override fun toErrorItems(throwable: Throwable) = emptyList<adapter.FlexiblePageItem>()
                // Each sport is wrapped in a SportItem, which the page assertion casts to
                // HasSport.
                override fun toSportItems(sportList: List<Sport>) = ArrayList<adapter.FlexiblePageItem>(sportList.map { SportItem(it) })
            },
        )
        val states = mutableListOf<ResultsState>()
        viewModel.resultsViewItemsLiveData.observeForever { states += it }
        viewModel.selectedSportLiveData.observeForever { }
        // This tries up to 100 times, sleeping 20 ms and running posted main-looper work each
        // time, for about 2 s at most. It does not fail by itself; a timeout shows up in the
        // assertions below.
        repeat(100) { if (states.none { it.pageViewItems.items.isNotEmpty() }) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(tennis, viewModel.selectedSportLiveData.value)
        val pages = states.last().pageViewItems.items
        // Two pages are expected, football then tennis, the order in configFlow.
        assertEquals(listOf(football, tennis), pages.map { (it as HasSport).sport })
        // Opening on tennis leaves the stored value at 3.
        assertEquals(tennis.id, statistics.getMaxAttempts())
    }

    @After
    fun stopKoinAfterTest() = stopKoin()
}
