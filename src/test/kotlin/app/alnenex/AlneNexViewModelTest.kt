package app.alnenex

import app.contract.proxy
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.SilentLogger
import app.repository.UserRepository2
import app.storage.ObroNoStorage
import app.storage.ZalriTixStore
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Default bet step: an amount under the minimum bet is refused; a valid one is saved and closes the dialog. */
@RunWith(AndroidJUnit4::class)
class AlneNexViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun koin() {
        startKoin { modules(module { single<AppLogger> { SilentLogger }; single { BetCurrencyFormatter() } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aStepUnderTheMinimumBetIsRefusedAndAValidOneIsSaved() {
        val formatter = BetCurrencyFormatter()
        val settings = SettingsStore(application, ObroNoStorage(preferences("sign")))
        val store = ZalriTixStore(preferences("bets"), formatter, settings)
        val loggedOut = proxy<UserRepository2> { null }
        val reported = mutableListOf<AnalyticsEvent>()
        val report = object : AnalyticsListener {
            override fun onUserUpdated(user: User) = Unit
            override fun onReportReady(event: AnalyticsEvent) { reported += event }
            override fun onFlush() = Unit
        }
        val viewModel = AlneNexViewModel(loggedOut, report, Screen.SETTINGS, AlneNexType.PLUS, application, store, formatter, settings)
        val minBet = settings.getSecurityConfig().minBetFor(viewModel.betCurrency, formatter)
        var error: String? = null
        var closed = 0
        viewModel.validationErrorState.error.observeForever { error = it }
        viewModel.events.observeForever { closed++ }
        val stepBefore = store.getUpperLimit()

        viewModel.onAmountChanged("0")
        viewModel.isInputBlocked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(error)
        assertEquals(0, closed)
        assertEquals(stepBefore, store.getUpperLimit())

        error = null
        val valid = minBet.multiply(java.math.BigDecimal(7))
        viewModel.onAmountChanged(valid.toPlainString())
        viewModel.isInputBlocked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(error)
        assertEquals(1, closed)
        assertEquals(0, valid.compareTo(store.getUpperLimit()))
        assertEquals(2, reported.size)
    }

}
