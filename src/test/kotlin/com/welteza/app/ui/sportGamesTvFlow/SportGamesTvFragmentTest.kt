package com.welteza.app.ui.sportGamesTvFlow

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Sport games TV: the lobby the server names for the game and the user's session opens in the screen's web view. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SportGamesTvFragmentTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
        backend.close()
    }

    @Test
    fun theGamesLobbyOfTheUsersSessionOpensInTheWebView() {
        backend.route("/api/games/sportgamestv/lobby/") { body ->
            mapOf("data" to mapOf("url" to "https://lobby.example/${body["product"].asString}?s=${body["session"].asString}"))
        }
        GlobalContext.get().loadModules(listOf(module { single<ApiScope> { backendApiScope(backend.url, "session-ivan") } }), allowOverride = true)
        GlobalContext.get().get<UserRepository2>().updateUser(testUser())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        SportGamesTvNavCmd(product = "aviatrix").execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var loaded: String? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val screen = host.childFragmentManager.primaryNavigationFragment as? SportGamesTvFragment
            loaded = screen?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } ?: loaded
        }
        assertEquals("https://lobby.example/aviatrix?s=session-ivan", loaded)
    }
}
