/*
 * Checks which navigation command UpdateViewModel.processUpdate sends for the update button. Each
 * run builds a new NavCmdPipeline and view model over the same SettingsStore and idles the main
 * looper. It then reads the pipeline's flow for the update command and the view model's own
 * commands for the dismissal. Koin is started before each test with only a FlagsStorage and an
 * AppLogger, and stopped afterwards so that the next test can start it again.
 */
package app.ui.balance

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.UpdateButtonClickEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.impl.LoggerImpl
import app.impl.NavCmdPipeline
import app.livechat2.FlagsStorage
import app.settings.UpdateSettings
import app.storage.FlagsStore
import app.storage.LanguageStorageImpl
import app.storage.ObroNoStorage
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.DefaultUpdateNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.StoreUpdateNavCmd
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
 * The update dialog's button picks how the app is updated: the app's own APK by default, or the
 * store page when the remote config names an installed store; it reports the click and closes.
 */
@RunWith(AndroidJUnit4::class)
class UpdateViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Collects every event the view model reports; the first check expects exactly one.
     */
    private val reported = mutableListOf<AnalyticsEvent>()
    /**
     * Only onReportReady records anything; the other callbacks do nothing.
     */
    private val report = object : AnalyticsListener {
        override fun onUserUpdated(user: User) = Unit
        override fun onReportReady(event: AnalyticsEvent) { reported += event }
        override fun onFlush() = Unit
    }

    /**
     * Android hands out the same preferences for the same name, so every SettingsStore built over
     * sign sees the same data.
     */
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun startLogger() {
        startKoin {
            modules(module {
                single<FlagsStorage> { FlagsStore(preferences("flags")) }
                // LoggerImpl receives the FlagsStorage declared above through get().
                single<AppLogger> { LoggerImpl(application, get(), SettingsStore(application, ObroNoStorage(preferences("sign")))) }
            })
        }
    }

    @After
    fun stopLogger() = stopKoin()

    /**
     * Returns the pipeline that gets the update command together with the view model, whose own
     * navCommands carry the dismissal.
     */
    private fun update(settings: SettingsStore): Pair<NavCmdPipeline, UpdateViewModel> {
        val pipeline = NavCmdPipeline()
        val viewModel = UpdateViewModel(Screen.MENU, report, pipeline, LanguageStorageImpl(preferences("language")), settings)
        viewModel.processUpdate()
        // Idling the main looper runs any work that processUpdate posted there before the flows
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return pipeline to viewModel
    }

    @Test
    fun theAppUpdatesItselfUnlessAnInstalledStoreIsConfigured() {
        val settings = SettingsStore(application, ObroNoStorage(preferences("sign")))
        val (pipeline, dialog) = update(settings)
        // No store override is set yet, so the default update command is sent.
        assertEquals(DefaultUpdateNavCmd, pipeline.getFlow().navCommands.value)
        assertTrue(dialog.navCommands.navCommands.value is DismissDialogNavCmd)
        assertTrue(reported.single() is UpdateButtonClickEvent)

        // The override names PLAY_MARKET; its other arguments only fill StoreSettings and are not
        // checked here.
        settings.putStoreOverride(
            UpdateSettings.StoreType.PLAY_MARKET,
            UpdateSettings.StoreSettings(UpdateSettings.StoreType.PLAY_MARKET, null, null, null, UpdateDescription.default, 700, "2.0", 600, 650),
        )
        // Not installed: the override is not used.
        assertEquals(DefaultUpdateNavCmd, update(settings).first.getFlow().navCommands.value)

        // Registering com.android.vending in the shadow package manager makes the Play Market
        // count as installed, so the same override now yields a StoreUpdateNavCmd.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        assertTrue(update(settings).first.getFlow().navCommands.value is StoreUpdateNavCmd)
    }
}
