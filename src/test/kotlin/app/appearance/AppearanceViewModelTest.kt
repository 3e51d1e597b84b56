package app.appearance

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.impl.LoggerImpl
import app.livechat2.FlagsStorage
import app.livechat2.ScreenVisitStorage
import app.storage.OldDesignStorage
import app.storage.FlagsStore
import app.storage.ObroNoStorage
import app.storage.UiSettingsStore
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.User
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

/**
 * Choosing a match card type on the appearance screen stores it, reports the change once and
 * checks only that option.
 */
@RunWith(AndroidJUnit4::class)
class AppearanceViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun startLogger() {
        startKoin {
            modules(module {
                single<FlagsStorage> { FlagsStore(preferences("flags")) }
                single<ScreenVisitStorage> { OldDesignStorage(preferences("design")) }
                single<AppLogger> { LoggerImpl(application, get(), SettingsStore(application, ObroNoStorage(preferences("sign")))) }
            })
        }
    }

    @After
    fun stopLogger() = stopKoin()

    @Test
    fun aChosenCardTypeIsStoredReportedOnceAndChecked() {
        val reported = mutableListOf<AnalyticsEvent>()
        val report = object : AnalyticsListener {
            override fun onUserUpdated(user: User) = Unit
            override fun onReportReady(event: AnalyticsEvent) { reported += event }
            override fun onFlush() = Unit
        }
        val viewModel = AppearanceViewModel(report, UiSettingsStore(preferences("ui")))
        var state: AppearanceViewState? = null
        viewModel.viewState.observeForever { state = it }

        viewModel.setMatchCardType(UIMatchCardType.COMPACT)
        viewModel.setMatchCardType(UIMatchCardType.COMPACT)

        repeat(50) {
            if (state?.compactCard != true) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(state!!.compactCard)
        assertTrue(!state!!.modernCard && !state!!.classicCard)
        assertEquals(1, reported.size)
        assertEquals(UIMatchCardType.COMPACT, UiSettingsStore(preferences("ui")).getMatchCardType())
    }
}
