/*
 * Tests BonusInfoViewModel directly, with real LanguageStorageImpl and SettingsStore over a
 * private SharedPreferences file and a ZoneRepository object that records every id it is asked
 * for. Koin is started with only a logger before each test and stopped after. awaitSuccess
 * observes the view model's state LiveData, idling the main looper until a Success state arrives,
 * and gives back its info. The test writes a config entry for bonus 7 under the current language's
 * remote key, then expects bonus 7 from the config with no server call and bonus 8 from the
 * server.
 */
package com.welteza.app.ui.bonusInfoFlow

import android.app.Application
import app.contract.SilentLogger
import android.content.Context
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.SettingsStore
import app.contract.AppLogger
import app.repository.ZoneRepository
import app.storage.LanguageStorageImpl
import app.storage.ObroNoStorage
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.ErrorMessage
import model.BonusInfoResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper

/** The bonus info screen: the page the remote config names for the user's language, else the server's. */
@RunWith(AndroidJUnit4::class)
class BonusInfoViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One preferences file backs both the language storage and the settings, so both read the same
     * stored state.
     */
    private val preferences = application.getSharedPreferences("bonus_info_test", Context.MODE_PRIVATE)
    private val languages = LanguageStorageImpl(preferences)
    private val settings = SettingsStore(application, ObroNoStorage(preferences))
    /**
     * Maps every throwable to an empty ErrorMessage; no test here checks error text.
     */
    private val errors = object : ErrorMessageHandler {
        override fun toErrorMessage(throwable: Throwable) = ErrorMessage()
    }

    /** The server's bonus pages. */
    private val server = object : ZoneRepository {
        // Ids in call order, so the test can show whether the server was asked and for which
        // bonus.
        val asked = mutableListOf<Int>()
        override suspend fun getZone(langCodeOrRegionCode: Int): BonusInfoResult {
            asked += langCodeOrRegionCode
            return BonusInfoResult(langCodeOrRegionCode, null, "https://server.example/bonus/$langCodeOrRegionCode")
        }
    }

    /** The view models' base takes its logger from Koin, as the app starts it. */
    @Before
    fun startKoinWithLogger() {
        val logger = SilentLogger
        startKoin { modules(module { single<AppLogger> { logger } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun awaitSuccess(viewModel: BonusInfoViewModel): BonusInfoResult {
        // Holds the most recent state seen, also reported if no Success arrives.
        var last: BonusInfoState? = null
        val observer = Observer<BonusInfoState> { last = it }
        viewModel.stateLiveData.observeForever(observer)
        try {
            // Up to 200 rounds of idling plus 10 ms sleeps, about 2 s. The return leaves the
            // function as soon as a Success state is seen, and the finally block removes the
            // observer on either exit.
            repeat(200) {
                ShadowLooper.idleMainLooper()
                (last as? BonusInfoState.Success)?.let { return it.info }
                Thread.sleep(10)
            }
            throw AssertionError("no page, last state: $last")
        } finally {
            viewModel.stateLiveData.removeObserver(observer)
        }
    }

    @Test
    fun `the config's page for the language is shown without asking the server, other bonuses come from it`() {
        val configPage = BonusInfoResult(7, "https://config.example/rules", "https://config.example/bonus/7")
        // The entry is keyed by whatever language the storage reports now, so the view model's
        // lookup matches without a language being set first.
        val language = languages.getLanguage()
        // copy keeps the rest of the locale config and replaces only bonusInfoLangMap, mapping
        // bonus 7 to the language's remoteKey and then to configPage.
        settings.setAnalyticsConfig(
            settings.getLocaleConfig().copy(bonusInfoLangMap = mapOf(7 to mapOf(language.remoteKey to configPage)))
        )

        assertEquals(configPage, awaitSuccess(BonusInfoViewModel(7, server, languages, errors, settings)))
        // An empty list shows bonus 7 never reached the server.
        assertEquals(emptyList<Int>(), server.asked)

        // Bonus 8 has no config entry, so the server answers with its URL for 8, recorded as its
        // only call.
        assertEquals("https://server.example/bonus/8", awaitSuccess(BonusInfoViewModel(8, server, languages, errors, settings)).pageUrl)
        assertEquals(listOf(8), server.asked)
    }
}
