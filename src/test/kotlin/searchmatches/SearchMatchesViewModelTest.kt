package searchmatches

import app.contract.proxy
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.analytics.AnalyticsListener
import app.api.backendApiScope
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.SilentLogger
import app.error.GenericErrorMapper
import app.repository.FavouriteMatchesStore
import app.repository.MatchRepository
import app.repository.StateHolder
import app.repository.impl.PaymentRepositoryImpl
import app.search3.SearchMatchesProvider
import app.settings.items.MatchStakesItem
import app.storage.ObroNoStorage
import app.storage.SearchQueriesStorageImpl
import app.storage.UiSettingsStore
import backend.BackendStandIn
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.MutableStateFlow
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

/** Search matches: a query of three letters or more lists the server's matching matches as cards. */
@RunWith(AndroidJUnit4::class)
class SearchMatchesViewModelTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf("Spartak - Zenit", "Lokomotiv - CSKA").mapIndexed { i, name ->
            BackendStandIn.Match(11L + i, name, 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("3$i", "W1", BigDecimal("2.5"))))
        },
    )
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun koin() {
        startKoin { modules(module { single<AppLogger> { SilentLogger }; single { BetCurrencyFormatter() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    @Test
    fun aQueryListsTheMatchesTheServerFinds() {
        val settings = SettingsStore(application, ObroNoStorage(preferences("sign")))
        val viewModel = SearchMatchesViewModel(
            UiSettingsStore(preferences("ui")),
            proxy<MatchRepository> { MutableStateFlow(emptyMap<Long, Any>()) },
            proxy<FavouriteMatchesStore> { if (it == "getFavourites") MutableStateFlow(FavouriteMatches.Success(emptyList())) else null },
            proxy<AnalyticsListener> { null },
            Screen.SEARCH_MATCHES,
            PaymentRepositoryImpl(backendApiScope(backend.url), SearchQueriesStorageImpl(preferences("queries")), settings, settings),
            SearchMatchesProvider(GenericErrorMapper({ it.toString() }, application), settings),
            proxy<StateHolder> { MutableStateFlow(emptySet<Long>()) },
        )
        var items: List<FlexibleItem> = emptyList()
        viewModel.state.observeForever { items = it }

        viewModel.query = "zen"
        viewModel.updateSearch()
        for (step in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (items.any { it is MatchStakesItem<*> }) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Spartak - Zenit"), items.filterIsInstance<MatchStakesItem<*>>().map { it.match.name })
    }
}
