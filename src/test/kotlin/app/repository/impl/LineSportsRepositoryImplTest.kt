package app.repository.impl

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.backendApiScope
import app.config.SettingsStore
import app.storage.ObroNoStorage
import backend.BackendStandIn
import com.welteza.app.model.TimeFilter
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Browse the line: its sports are those with matches still to start, within the chosen time filter. */
@RunWith(AndroidJUnit4::class)
class LineSportsRepositoryImplTest {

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
    fun stop() = backend.close()

    @Test
    fun theLineListsTheSportsOfMatchesToComeWithinTheTimeFilter() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val settings = SettingsStore(application, ObroNoStorage(application.getSharedPreferences("sign", Context.MODE_PRIVATE)))
        val line = LineSportsRepositoryImpl(backendApiScope(backend.url), settings)

        assertEquals(listOf("Volleyball", "Hockey"), line.getFilteredItems(TimeFilter.ALL).map { it.name })
        assertEquals(listOf("Volleyball"), line.getFilteredItems(TimeFilter.FOR_2H).map { it.name })
    }
}
