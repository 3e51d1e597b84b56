/*
 * Starts the app's activities under Robolectric with BaseApplication. The splash is checked by
 * waiting for the intent it starts, and the next activity is then built from that same intent, so
 * any link it carries is handed on. Screens are identified through the NavHostFragment among the
 * activity's fragments, either by destination id or by the simple class name of its primary
 * navigation fragment. awaitStartedActivity polls the looper for a bounded time. stopApp runs
 * after every test, and the burger-menu test also points the app at a backend and cleans both up
 * itself.
 */
package com.welteza.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitScreens
import app.contract.pointAppAt
import app.contract.shownScreens
import app.contract.stopApp
import app.contract.tap
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.MenuNavCmd
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's start: BaseApplication's Koin modules, the launcher splash, then the main screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun splashOpensTheMainActivityOnTheMainScreen() {
        // No intent is passed, so the splash starts as the launcher would start it, with no link.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitStartedActivity(splash.get())
        assertEquals(MainWithBottomMenuActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, next).setup().get()
        // Running the posted work lets the nav host reach its start destination before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.brireMexFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aDeepLinkThroughTheSplashOpensItsScreen() {
        // The deep link goes to the splash. The splash still starts the bottom-menu activity, and
        // the intent it starts is what carries the link to the results screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bookmaker://results"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val next = awaitStartedActivity(splash.get())
        assertEquals(MainWithBottomMenuActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, next).setup().get()
        // Moves the looper clock 500 ms ahead so delayed navigation posts run too, not only those
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals("ResultsFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }

    @Test
    fun theMainScreenHidesTheEmptySingleBetSheetAndItsBottomMenuButtonOpensTheMenu() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With an empty coupon the single-bet sheet is hidden, and the bottom bar is not slid out
        // of place.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(main.findViewById<View>(R.id.ordinar_view)).state)
        assertEquals(0f, main.findViewById<View>(R.id.btm_bottom_app_bar).translationY)

        val menuButton = main.findViewById<View>(R.id.btm_menu_button)
        assertTrue(menuButton.isShown)
        menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals("MenuFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }

    @Test
    fun withTheBurgerMenuChosenOnTheAppearanceScreenTheMainScreensMenuButtonOpensTheDrawer() {
        // A backend with no users and no matches is enough to reach the appearance screen. The
        // try/finally closes it even when an assertion fails.
        val backend = BackendStandIn(users = emptyList(), matches = emptyList())
        try {
            pointAppAt(backend)
            val bottom = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }.get()
            AppearanceNavCmd().execute(bottom, emptyMap())
            // Waits for the appearance screen to show the burger-style button before tapping it.
            awaitScreens { bottom.findViewById<View>(R.id.nav_style_burger_button)?.isShown == true }
            tap(bottom.findViewById(R.id.nav_style_burger_button))
            // Choosing the burger style starts the burger-menu main activity, which the test then
            // builds from that intent.
            val next = awaitStartedActivity(bottom)
            assertEquals(MainWithBurgerMenuActivity::class.java.name, next?.component?.className)

            val main = Robolectric.buildActivity(MainWithBurgerMenuActivity::class.java, next).setup().also { shownScreens += it }.get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The !! fails the test at once if the burger activity has no drawer layout.
            val drawer = main.drawerLayout!!
            val menuButton = main.findViewById<View>(R.id.menu_button)
            assertTrue(menuButton.isShown)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            tap(menuButton)
            // Robolectric draws no frames; a frame's draw (computeScroll) moves the drawer along its slide.
            awaitScreens { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        } finally {
            stopApp()
            backend.close()
        }
    }

    @Test
    fun theMainActivitysCommandsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Each command is paired with the simple class name of the fragment it should make
        // primary.
        val screens = listOf(
            LiveMatchesNavCmd() to "LiveFragment", LineNavCmd() to "LineFragment", ResultsNavCmd() to "ResultsFragment",
            HistoryNavCmd() to "HistoryTabsFragment", MenuNavCmd() to "MenuFragment", ProfileNavCmd() to "ProfileTabsFragment",
            SearchMatchesNavCmd(Screen.MAIN, false) to "SearchMatchesFragment", FavouriteMatchesNavCmd() to "FavouriteMatchesFragment",
            SettingsNavCmd() to "SettingsFragment", NotificationsNavCmd() to "NotificationsFragment",
        )
        // All commands run one after another on the same activity, so each check sees the screen
        // the previous command left replaced.
        for ((command, screen) in screens) {
            command.execute(main, emptyMap())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(screen, host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
        }
    }
}

/**
 * Runs the main looper (and gives background threads time) until [activity] starts another
 * activity, about 20 s of looper time at most: the splash waits for its progress and the remote
 * config, which loads on a background thread.
 */
internal fun awaitStartedActivity(activity: Activity): Intent? {
    // Each round advances 200 ms of looper time and sleeps 50 ms of real time, so 100 rounds give
    // background threads about 5 s. The first started intent is returned and taken off the
    // shadow's list, and null means nothing was started.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
        shadowOf(activity).nextStartedActivity?.let { return it }
    }
    return null
}
