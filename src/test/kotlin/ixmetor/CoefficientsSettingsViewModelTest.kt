/*
 * Builds CoefficientsSettingsViewModel over a real ZalriTixStore backed by Robolectric shared
 * preferences. The Koin graph supplies a silent logger, a currency formatter, the same store as
 * BalanceStorage, and an analytics listener that records events. The test observes the settings
 * rows, waits for the first row to be checked, runs the second row's command, and waits for the
 * checks to swap. It then reads the stored flag and the count of reported events. until idles the
 * main looper between checks.
 */
package ixmetor

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.coefficients.CoefficientItemsFactoryImpl
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.SilentLogger
import app.livechat2.BalanceStorage
import app.settings.items.ChangeableSettingItem
import app.storage.ObroNoStorage
import app.storage.ZalriTixStore
import com.welteza.app.model.User
import com.welteza.app.model.setting.SNavCmd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Odds format settings: tapping the fractional row stores the format and checks that row alone. */
@RunWith(AndroidJUnit4::class)
class CoefficientsSettingsViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same name returns the same preferences file, so the assertion reads what the store wrote
     * under "bets".
     */
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val reported = mutableListOf<AnalyticsEvent>()
    private val store = ZalriTixStore(
        preferences("bets"), BetCurrencyFormatter(), SettingsStore(application, ObroNoStorage(preferences("sign"))),
    )

    @Before
    fun koin() {
        startKoin {
            modules(module {
                single<AppLogger> { SilentLogger }; single { BetCurrencyFormatter() }
                // Anything that resolves BalanceStorage shares the test's preferences.
                single<BalanceStorage> { store }
                single<AnalyticsListener> {
                    object : AnalyticsListener {
                        override fun onUserUpdated(user: User) = Unit
                        /**
                         * Records each event. The test expects exactly one after the tap.
                         */
                        override fun onReportReady(event: AnalyticsEvent) { reported += event }
                        override fun onFlush() = Unit
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun choosingFractionalOddsStoresItAndChecksOnlyThatRow() {
        val viewModel = CoefficientsSettingsViewModel(store, CoefficientItemsFactoryImpl())
        var rows: List<ChangeableSettingItem> = emptyList()
        // Keeps only the changeable rows, in order. The test treats index 1 as the fractional row.
        viewModel.settingsState.observeForever { items -> rows = items.filterIsInstance<ChangeableSettingItem>() }
        until { rows.map { it.isChecked } == listOf(true, false) }

        (rows[1].navCmd as SNavCmd).execute(null as android.app.Activity?)
        until { rows.map { it.isChecked } == listOf(false, true) }
        assertTrue(preferences("bets").getBoolean("fractional_coeff_key", false))
        assertEquals(1, reported.size)
    }

    private fun until(check: () -> Boolean) {
        // Runs up to 200 rounds, each idling the looper and then sleeping 20 ms, which is about 4
        // s of real time before it fails with "not reached".
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
