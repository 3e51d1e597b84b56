package app.ui.configureSports

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.api.backendApiScope
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.SilentLogger
import app.error.GenericErrorMapper
import app.impl.SportsSorter
import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.sports.items.ConfigurableSportItem
import app.sports.search.SportsListProvider
import app.storage.LanguageStorageImpl
import app.storage.ObroNoStorage
import app.storage.SportsIdsSortingStorage
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Configure sports list: the server's sports are listed, a pinned sport moves up, a query narrows the list. */
@RunWith(AndroidJUnit4::class)
class ConfigureSportsViewModelTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf("Football", "Hockey", "Tennis").mapIndexed { i, sport ->
            BackendStandIn.Match(11L + i, "A - B", i + 1, sport, 7, "Cup", 4_000_000_000, false, listOf(BackendStandIn.Stake("3$i", "W1", BigDecimal("2"))))
        },
    )
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun koin() {
        startKoin { modules(module { single<AppLogger> { SilentLogger } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    @Test
    fun aPinnedSportComesFirstAndTheQueryFiltersTheList() {
        val settings = SettingsStore(application, ObroNoStorage(preferences("sign")))
        val viewModel = ConfigureSportsViewModel(
            AllSportsRepositoryImpl(LanguageStorageImpl(preferences("language")), backendApiScope(backend.url), settings),
            SportsIdsSortingRepositoryImpl(SportsIdsSortingStorage(preferences("sports"))),
            SportsListProvider(SportsSorter(), GenericErrorMapper({ it.toString() }, application)),
        )
        var items: List<FlexibleItem> = emptyList()
        viewModel.viewItems.observeForever { items = it }
        val sports = { items.filterIsInstance<ConfigurableSportItem>().map { it.sport.name to it.isPinned } }
        until { sports().size == 3 }
        assertEquals(listOf("Football" to false, "Hockey" to false, "Tennis" to false), sports())

        // The screen's "add" on a sport.
        viewModel.configureSportsRepository.remove(3)
        until { sports().first() == ("Tennis" to true) }
        assertEquals(listOf("Tennis" to true, "Football" to false, "Hockey" to false), sports())

        viewModel.queryState.value = "hock"
        until { sports().size == 1 }
        assertEquals(listOf("Hockey" to false), sports())
    }

    private fun until(check: () -> Boolean) {
        for (step in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }
}
