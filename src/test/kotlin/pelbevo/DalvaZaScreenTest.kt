/*
 * Signs the seeded user in on the main activity and builds a two-match coupon through
 * CouponRepositoryImpl. The coupon is placed as an express, then the DalvaZa screen is opened and
 * the test waits for its view model to hold a leaderboard entry. Each stake's apid is built as the
 * match id, a colon and the stake id, matching the backend's matches and stakes. stopApp and
 * backend.close run after each test.
 */
package pelbevo

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.impl.CouponRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DalvaZaNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The best-express contest (DalvaZa): its screen asks the contest's host (a setting of the run's config) for the day's leaderboard, where the user's express of today ranks. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class DalvaZaScreenTest {

    /**
     * Two matches in different sports, each with a single stake, so the express holds exactly two
     * items.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_000, false, listOf(BackendStandIn.Stake("s2", "Kazan wins", BigDecimal("2")))),
        ),
    )

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun theDaysLeaderboardRanksTheUsersExpress() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        val coupon = GlobalContext.get().get<CouponRepositoryImpl>()
        // Each stake is added from the Defaults templates, with only the match id and the apid
        // replaced.
        runBlocking { for ((apid, matchId) in listOf("11:s1" to 11L, "12:s2" to 12L)) coupon.trackScreen(Defaults.lightMatch.copy(id = matchId), Defaults.couponItem.stake.copy(apid = apid), Screen.COUPON) }
        // The coupon items update asynchronously, so the express is placed only after both are in.
        awaitMainLooper { coupon.coupon.coupon.items.size == 2 }
        // An express of 40, placed from the seeded balance of 100.
        runBlocking { coupon.placeExpressBet(PlaceBet.Express("40"), ExpressSystemAnalyticsBundle(null, Screen.COUPON)) }

        DalvaZaNavCmd().execute(main, emptyMap())
        // DalvaZaFragment sits in a child fragment manager of a top-level fragment, so the lookup
        // flattens one level; it returns null until the screen is attached.
        val screen = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DalvaZaFragment>().firstOrNull() }
        awaitMainLooper { screen()?.viewModel?.dalvaZaState?.leader != null }
        val leader = screen()!!.viewModel.dalvaZaState.leader!!
        // The entry ranks first, is marked as the user's own and holds the two bets of the
        // express.
        assertEquals(listOf(1, true, 2), listOf(leader.number, leader.isMine, leader.items.size))
    }
}
