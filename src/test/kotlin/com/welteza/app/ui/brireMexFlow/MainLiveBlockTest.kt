/*
 * Runs the main activity against a backend holding a volleyball match, 12, with one stake, and a
 * football match, 11, with three stakes. With HomeSettings disabled in the config, the screen's
 * view model lists only match 12, as LIVE. With the default config, the recycler's top-match cards
 * show match 11, and still only it after ten seconds of polling. The two odd-tapping tests sign in
 * a user and wait for match 11's card to show its centre odd. They then tap the left odd and check
 * the coupon, the single-bet sheet and the adapter's change payloads.
 */
package com.welteza.app.ui.brireMexFlow

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.banner.TopMatchViewHolder
import app.contract.awaitMainLooper
import app.contract.changePayloads
import app.contract.pointAppAt
import app.contract.runData
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.items.main.TopMatchItem
import app.repository.impl.CouponRepositoryImpl
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.TopMatchUIModel
import com.welteza.app.uiCore.widget.OrdinarView
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import model.MatchType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.math.BigDecimal

/**
 * The main screen's match cards: with the home feed off (as the config may set it) the live block shows every match in
 * play, of any sport; the home feed's top matches show their main outcomes' odds (and stay while the feed's hash is the same), and a tapped odd opens the single bet
 * and updates its card in place.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MainLiveBlockTest {

    /**
     * Match 11's stakes are listed as s1, s3, s2, yet the card shows 2.5, 3.4 and 3.1 left to
     * right: W1, X, W2 rather than list order.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_000, false, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("1.8")))),
            BackendStandIn.Match(
                11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, true,
                listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5"), "П1"), BackendStandIn.Stake("s3", "X", BigDecimal("3.4"), "Х"), BackendStandIn.Stake("s2", "W2", BigDecimal("3.1"), "П2")),
            ),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theMainScreenShowsTheMatchesInPlay() {
        // deepCopy leaves the run's own config object unchanged; only the copy gets HomeSettings
        // with enabled set to false.
        backend.config = runData().config!!.deepCopy().apply { add("HomeSettings", JsonObject().apply { addProperty("enabled", false) }) }
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        // The cast fails if the nav host's current destination is not BrireMexFragment.
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as BrireMexFragment
        fun shown() = screen.matchesViewModel.matchesLiveData.value?.items.orEmpty().filterIsInstance<TopMatchItem>()
        awaitMainLooper { shown().isNotEmpty() }
        // Only match 12 appears, typed LIVE; match 11 is absent from this list.
        assertEquals(listOf("Kazan - Ural" to MatchType.LIVE), shown().map { it.topMatchUIModel.match.let { match -> match.name to match.type } })
    }

    @Test
    fun theTopMatchesStayWhileTheFeedsHashIsUnchanged() {
        pointAppAt(backend)
        val list = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get().findViewById<RecyclerView>(R.id.content_recycler_view)
        // Only child views currently attached to the list are checked, so only cards that are laid
        // out count.
        fun shown() = list.children.map { list.getChildViewHolder(it) }.filterIsInstance<TopMatchViewHolder>().mapNotNull { it.topMatch?.match?.id }.toList()
        awaitMainLooper { shown().isNotEmpty() }
        // The main screen checks the feed's hash every 8 s.
        val until = System.currentTimeMillis() + 10_000
        // Loops on wall-clock time for ten seconds, longer than one 8 s hash check; each round
        // advances the looper 100 ms and sleeps 20 ms.
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Exactly [11] afterwards: the card was neither dropped nor duplicated.
        assertEquals(listOf(11L), shown())
    }

    @Test
    fun aTopMatchsOddTappedOpensTheSingleBetWithItsStake() {
        // The backend's payments identify ivan with level "full" before the app is pointed at it.
        backend.payments.identify("ivan", "full")
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        val list = main.findViewById<RecyclerView>(R.id.content_recycler_view)
        fun card() = list.children.map { list.getChildViewHolder(it) }.filterIsInstance<TopMatchViewHolder>().firstOrNull { it.topMatch?.match?.id == 11L }?.itemView
        // Waiting for the centre value 3.4 makes sure the card is bound with match 11's odds, not
        // just present.
        awaitMainLooper { card()?.findViewById<TextView>(R.id.stake_center_value_text_view)?.text?.toString() == "3.4" }
        assertEquals(listOf("2.5", "3.1"), listOf(R.id.stake_left_value_text_view, R.id.stake_right_value_text_view).map { card()!!.findViewById<TextView>(it).text.toString() })

        // The tap goes to the background view behind the left value, not to its text.
        tap(card()!!.findViewById(R.id.stake_left_value_background_view))
        val coupon = GlobalContext.get().get<CouponRepositoryImpl>()
        val sheet = main.findViewById<OrdinarView>(R.id.ordinar_view)
        // Done once the coupon holds an item and the single-bet bottom sheet has left its hidden
        // state.
        awaitMainLooper { coupon.coupon.coupon.items.isNotEmpty() && BottomSheetBehavior.from(sheet).state != BottomSheetBehavior.STATE_HIDDEN }
        // The apid "11:s1" joins match 11's id and the tapped W1 stake's id.
        assertEquals(listOf("11:s1"), coupon.coupon.coupon.items.map { it.stake.apid })
        // The sheet shows the tapped match's name and the 2.5 odd of its W1 stake.
        assertEquals(listOf("Spartak - Zenit", "2.5"), listOf(sheet.binding.matchNameTextView, sheet.binding.currentCoefficientTextView).map { it.text.toString() })
    }

    @Test
    fun aTopMatchsCardIsUpdatedInPlaceWhenItsOddIsPicked() {
        backend.payments.identify("ivan", "full")
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        val list = main.findViewById<RecyclerView>(R.id.content_recycler_view)
        fun card() = list.children.map { list.getChildViewHolder(it) }.filterIsInstance<TopMatchViewHolder>().firstOrNull { it.topMatch?.match?.id == 11L }?.itemView
        awaitMainLooper { card()?.findViewById<TextView>(R.id.stake_center_value_text_view)?.text?.toString() == "3.4" }
        // Taken after the card is bound and before the tap.
        val payloads = changePayloads(list.adapter!!)

        tap(card()!!.findViewById(R.id.stake_left_value_background_view))
        // Each payload is read as a map whose "TopMatchItem_old_top_match_item" value is the
        // card's previous model, so its match id names the card that changed.
        fun updated() = payloads.mapNotNull { (it["TopMatchItem_old_top_match_item"] as? TopMatchUIModel)?.match?.id }
        awaitMainLooper { updated().isNotEmpty() }
        // Compared as a set: several payloads may arrive, but every one must be for match 11.
        assertEquals(setOf(11L), updated().toSet())
    }
}
