package com.welteza.app.ui.sportGamesTvFlow

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import backend.GamesStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The games lobbies (GamesLobbyApi): Sport games TV opens the lobby the server names for the game and the user's session, Oddin shows the server's lobby page. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SportGamesTvFragmentTest {

    /**
     * Game lists keyed by product. mapOf keeps insertion order, so "aviatrix" is the first lobby.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList(),
        games = GamesStandIn.Data(mapOf("aviatrix" to listOf("Aviatrix"), "oddin" to listOf("CS2: NaVi - G2", "Dota 2: Liquid - OG"))),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theGamesLobbyOfTheUsersSessionOpensInTheWebView() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        // The signed-in user's session must appear as a query parameter in the lobby URL.
        val session = GlobalContext.get().get<UserRepository2>().user!!.info.session
        assertEquals("${backend.url}games/aviatrix?session=$session", shownPage(SportGamesTvNavCmd(product = "aviatrix")) { it.lastLoadedUrl })
        // The bottom tab's command names no game: the server's first lobby opens.
        assertEquals("${backend.url}games/aviatrix?session=$session", shownPage(SportGamesTvNavCmd(null)) { it.lastLoadedUrl })
    }

    @Test
    fun theOddinLobbyPageIsShownOnTheServersAddress() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        // Joins the base URL, without a trailing slash, and the loaded data with one space, so
        // both are checked by a single string.
        val page = shownPage(OddinNavCmd()) { web -> web.lastLoadDataWithBaseURL?.let { it.baseUrl.trimEnd('/') + " " + it.data } }
        assertEquals(backend.url.trimEnd('/') + " <html><body><h1>oddin</h1><ul><li>CS2: NaVi - G2</li><li>Dota 2: Liquid - OG</li></ul></body></html>", page)
    }

    @Test
    fun theBottomBarShowsInPortraitAndHidesWhenTheGameTurnsToFullScreenLandscape() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        SportGamesTvNavCmd(product = "aviatrix").execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Waits until the lobby's WebView has loaded some URL.
        awaitMainLooper { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val bar = main.navigator!!.bottomAppBar
        // In portrait the bar is expected scrolled up, that is, visible.
        assertTrue(bar.behavior.isScrolledUp)
        // setQualifiers switches the resource qualifiers. onConfigurationChanged is then called by
        // hand with a landscape orientation so the activity reacts to the turn.
        RuntimeEnvironment.setQualifiers("+land")
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Runs the work posted while handling the configuration change before the bar is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.behavior.isScrolledDown)
    }

    /** Runs [command] on the main activity and returns what [read] finds in the web view of the screen it opens. */
    private fun shownPage(command: NavCmd, read: (ShadowWebView) -> String?): String? {
        // Each call builds its own main activity, so the two commands in the first test start from
        // separate screens.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        command.execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var shown: String? = null
        // Always runs all 100 rounds: about 10 s of looper time plus 2 s of real sleep, even after
        // a value is found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val screen = host.childFragmentManager.primaryNavigationFragment
            // A later null reading, for example while the screen changes, keeps the previous value
            // instead of erasing it.
            shown = screen?.view?.findViewById<WebView>(R.id.web_view)?.let { read(shadowOf(it)) } ?: shown
        }
        // The last non-null value read, or null if the web view never produced one.
        return shown
    }
}
