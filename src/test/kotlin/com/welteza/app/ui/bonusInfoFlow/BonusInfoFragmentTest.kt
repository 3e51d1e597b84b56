/*
 * Opens the bonus info screen from the bonus command with the app pointed at a backend listing one
 * bonus, id 12. The test polls the main activity's nav host for a BonusInfoFragment and keeps the
 * last URL its WebView loaded. That URL must be the backend's page for bonus 12.
 */
package com.welteza.app.ui.bonusInfoFlow

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import backend.PromotionsStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Bonus info through the app: the bonus command opens the screen, which shows the page the server names for that bonus. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class BonusInfoFragmentTest {

    /**
     * Bonus 12 here must match the id given to the command below.
     */
    private val backend = BackendStandIn(
        users = emptyList(), matches = emptyList(),
        promotions = PromotionsStandIn.Data(bonuses = listOf(PromotionsStandIn.Bonus(12, "Express bonus", "Up to 10% on express bets"))),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theBonusCommandShowsTheServersPageForThatBonus() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        BonusInfoNavCmd(id = 12, title = "Express bonus").execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var loaded: String? = null
        // All 100 rounds always run (10 s of looper time, about 2 s of sleep). loaded keeps the
        // last non-null URL, so a round where the screen or WebView is missing does not clear it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val screen = host.childFragmentManager.primaryNavigationFragment as? BonusInfoFragment
            loaded = screen?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } ?: loaded
        }
        // The backend's base URL with "bonuses/12" appended, so the bonus id reaches the request
        // path.
        assertEquals(backend.url + "bonuses/12", loaded)
    }
}
