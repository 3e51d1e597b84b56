package searchmatches

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.contract.pointAppAt
import app.contract.stopApp
import app.settings.items.MatchStakesItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Search matches: a query of three letters or more lists the server's matching matches as cards. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SearchMatchesViewModelTest {

    /**
     * The two matches get ids 11 and 12 (11L plus the list index) and stake ids "30" and "31".
     * Apart from that they differ only in their names, so the name is the only thing the search
     * can tell them apart by.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf("Spartak - Zenit", "Lokomotiv - CSKA").mapIndexed { i, name ->
            BackendStandIn.Match(11L + i, name, 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("3$i", "W1", BigDecimal("2.5"))))
        },
    )

    @After
    fun stop() {
        // The app is stopped before the backend is closed.
        stopApp()
        backend.close()
    }

    @Test
    fun aQueryListsTheMatchesTheServerFinds() {
        pointAppAt(backend)
        // The view model takes its screen as a Koin parameter. Without parametersOf the lookup
        // would lack that argument.
        val viewModel = GlobalContext.get().get<SearchMatchesViewModel> { parametersOf(Screen.SEARCH_MATCHES) }
        var items: List<FlexibleItem> = emptyList()
        // The observer copies each emitted list into items, which the loop below reads. The
        // observer is never removed, so it stays for the whole test.
        viewModel.state.observeForever { items = it }

        // A three-letter query, lowercase. The expected result shows it matching "Zenit" in the
        // first match's name.
        viewModel.query = "zen"
        viewModel.updateSearch()
        // The loop waits up to 200 rounds of looper idling plus a 20 ms sleep, about 4 seconds. It
        // stops at the first list that holds a match card. Non-card items such as headers are
        // ignored.
        for (step in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (items.any { it is MatchStakesItem<*> }) break
            Thread.sleep(20)
        }
        // Exactly one card is expected. A card for "Lokomotiv - CSKA" would make this fail.
        assertEquals(listOf("Spartak - Zenit"), items.filterIsInstance<MatchStakesItem<*>>().map { it.match.name })
    }
}
