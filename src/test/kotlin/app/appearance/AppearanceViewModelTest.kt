/*
 * Holds two tests with different setups. The first builds AppearanceViewModel by hand, with a
 * recording listener and a UiSettingsStore over its own preferences file. The second starts
 * BaseApplication, opens the appearance screen in the main activity and taps the dark theme.
 * Without BaseApplication, the @Before hook starts Koin with only the flags, screen visit and
 * logger singles. stopKoin runs after each test, and the second test also calls stopApp and closes
 * its backend in finally, so a failed assertion still cleans up.
 */
package app.appearance

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.awaitScreens
import app.contract.pointAppAt
import app.contract.shownScreens
import app.contract.stopApp
import app.contract.tap
import app.impl.LoggerImpl
import app.livechat2.FlagsStorage
import app.livechat2.ScreenVisitStorage
import app.storage.OldDesignStorage
import app.storage.FlagsStore
import app.storage.ObroNoStorage
import app.storage.UiSettingsStore
import app.livechat2.UiSettingsStorage
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UITheme
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing a match card type on the appearance screen stores it, reports the change once and
 * checks only that option; choosing Dark on the app's screen brings it back dark, its words light
 * and its unchecked options shown.
 */
@RunWith(AndroidJUnit4::class)
class AppearanceViewModelTest {

    /**
     * Every preferences file here comes from this context, so a second store opened on the same
     * name reads what the first one wrote.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun startLogger() {
        // The app's own run (BaseApplication) has its Koin already.
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            // Each single gets its own named preferences file, so these stores keep their keys
            // apart.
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
        // Collects every event the view model reports.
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
        // The same type twice: the second call must neither report again nor change the state.
        viewModel.setMatchCardType(UIMatchCardType.COMPACT)

        // Waits at most 50 × 20 ms, about one second, draining the main looper each round until
        // the state shows the compact card.
        repeat(50) {
            if (state?.compactCard != true) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(state!!.compactCard)
        // Choosing one card type must uncheck the other two.
        assertTrue(!state!!.modernCard && !state!!.classicCard)
        assertEquals(1, reported.size)
        // A fresh store over the same "ui" file shows that the choice was written to preferences.
        assertEquals(UIMatchCardType.COMPACT, UiSettingsStore(preferences("ui")).getMatchCardType())
    }

    @Test
    @Config(application = BaseApplication::class)
    fun darkTurnsTheScreenDarkWithItsWordsAndUncheckedOptionsShown() {
        val backend = BackendStandIn(users = emptyList(), matches = emptyList())
        try {
            pointAppAt(backend)
            // Added to shownScreens, which the awaitScreens and tap helpers below work with.
            val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }
            AppearanceNavCmd().execute(main.get(), emptyMap())
            // The dark button must be on screen before it can be tapped.
            awaitScreens { main.get().findViewById<View>(R.id.theme_dark_button)?.isShown == true }
            val light = main.get()
            tap(light.findViewById(R.id.theme_dark_button))
            // The choice is stored and the screen comes back in the dark theme.
            awaitScreens { main.get() !== light && main.get().findViewById<View>(R.id.theme_dark_button)?.isShown == true }
            assertEquals(UITheme.DARK, GlobalContext.get().get<UiSettingsStorage>().getTheme())
            val screen = main.get()
            // The page is the nested scroll view's grandparent, and its background must be a
            // ColorDrawable of the expected colour.
            val page = screen.findViewById<View>(R.id.nested_scroll_view).parent.parent as View
            assertEquals(0xFF121212.toInt(), (page.background as ColorDrawable).color)
            // Text on the dark page is white.
            assertEquals(Color.WHITE, screen.findViewById<TextView>(R.id.theme_light_text_view).currentTextColor)
            val unchecked = screen.findViewById<CompoundButton>(R.id.theme_light_radio_button)
            assertFalse(unchecked.isChecked)
            // The radio's tint, or the theme's control colour that AppCompat tints it with.
            val normal = TypedValue().also { screen.theme.resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, it, true) }
            // Uses the button's tint for its current drawable state, or the resolved
            // colorControlNormal when no tint list is set.
            val tint = CompoundButtonCompat.getButtonTintList(unchecked)?.getColorForState(unchecked.drawableState, 0) ?: normal.data
            // Luminance above 0.3 means the unchecked radio is light enough to stand out on the
            // dark page.
            assertTrue(Color.luminance(tint) > 0.3f)
        } finally {
            stopApp()
            backend.close()
        }
    }
}
