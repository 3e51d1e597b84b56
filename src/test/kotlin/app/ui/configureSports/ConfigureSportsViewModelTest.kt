/*
 * Checks the list that ConfigureSportsViewModel builds from the backend's sports: three sports
 * appear unpinned, pinning one moves it to the top, and a query narrows the list. The view model
 * comes from Koin after pointAppAt(backend). Its viewItems are observed forever, so every update
 * is copied into items. Updates arrive asynchronously, so until polls by idling the main looper
 * and rechecking, up to 200 times with 20 ms sleeps.
 */
package app.ui.configureSports

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.contract.pointAppAt
import app.contract.stopApp
import app.sports.items.ConfigurableSportItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Configure sports list: the server's sports are listed, a pinned sport moves up, a query narrows the list. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ConfigureSportsViewModelTest {

    /**
     * One match per sport with ids 11 to 13, each with a single W1 stake at 2. The third argument
     * runs 1 to 3, so Tennis gets 3, the number passed to remove below.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf("Football", "Hockey", "Tennis").mapIndexed { i, sport ->
            BackendStandIn.Match(11L + i, "A - B", i + 1, sport, 7, "Cup", 4_000_000_000, false, listOf(BackendStandIn.Stake("3$i", "W1", BigDecimal("2"))))
        },
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun aPinnedSportComesFirstAndTheQueryFiltersTheList() {
        pointAppAt(backend)
        val viewModel = GlobalContext.get().get<ConfigureSportsViewModel>()
        var items: List<FlexibleItem> = emptyList()
        viewModel.viewItems.observeForever { items = it }
        // Reduces the list to name and pinned pairs and ignores every item that is not a
        // ConfigurableSportItem.
        val sports = { items.filterIsInstance<ConfigurableSportItem>().map { it.sport.name to it.isPinned } }
        until { sports().size == 3 }
        assertEquals(listOf("Football" to false, "Hockey" to false, "Tennis" to false), sports())

        // The screen's "add" on a sport.
        viewModel.configureSportsRepository.remove(3)
        // After remove(3), Tennis is pinned and first, while Football and Hockey keep their order.
        until { sports().first() == ("Tennis" to true) }
        assertEquals(listOf("Tennis" to true, "Football" to false, "Hockey" to false), sports())

        // The lowercase query hock still selects Hockey, so the match ignores case.
        viewModel.queryState.value = "hock"
        until { sports().size == 1 }
        assertEquals(listOf("Hockey" to false), sports())
    }

    /**
     * After 200 tries, about four seconds plus idle time, until returns without failing, and the
     * assertion that follows reports the miss.
     */
    private fun until(check: () -> Boolean) {
        for (step in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }
}
