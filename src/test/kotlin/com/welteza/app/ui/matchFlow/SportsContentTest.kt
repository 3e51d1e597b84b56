/*
 * Checks sports screens of the running app against a BackendStandIn that holds six matches. The
 * tests cover the championships list, a match page's stakes and category folding, picking a stake
 * on either screen, a live match's header and video tab, closing a full-screen video, and a
 * finished match's result. Each test goes through open, which points the app at the backend,
 * builds the main activity, optionally signs in, runs a nav command, idles the main looper and
 * returns the nav host's primary fragment. In-place updates are checked through changePayloads,
 * which records the adapter's change payloads.
 */
package com.welteza.app.ui.matchFlow

import adapters.CategoryViewHolder
import adapters.StakeRowViewHolder
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.banner.view.MatchDetailsHolder
import app.contract.awaitScreens
import app.contract.changePayloads
import app.contract.pointAppAt
import app.contract.shownScreens
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.innerheader.VideoErrorFragment
import app.match.items.StakeRowMultipleItem
import app.matchtab.MatchTabFragment
import app.stake.ui.InnerHeaderTabVideoNativeFragment
import app.stake.ui.VideoNativeViewModel
import app.settings.items.MatchItem
import backend.BackendStandIn
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.MatchChain
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.repository.VideoStakesRepository
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import model.Championship
import model.Sport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration
import java.util.Collections

/** Sports content from the running app against the backend stand-in: a championship's matches, a match's stakes, a live match's header and its video (its stream's error and refresh); a picked stake or a folded category updates its row in place. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SportsContentTest {

    /**
     * Match 11 carries the only stakes, W1 at 2.35 and W2 at 3.15, and every stake assertion below
     * expects these.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false,
                listOf(BackendStandIn.Stake("1", "W1", BigDecimal("2.35")), BackendStandIn.Stake("2", "W2", BigDecimal("3.15")))),
            BackendStandIn.Match(12, "Lokomotiv - CSKA", 1, "Football", 7, "Premier League", 4_000_000_100, false, emptyList()),
            BackendStandIn.Match(13, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_200, false, emptyList()),
            // In play, so not on the line; and over, with its final score.
            BackendStandIn.Match(14, "Rubin - Akhmat", 1, "Football", 7, "Premier League", 1_000, false, emptyList()),
            BackendStandIn.Match(15, "CSKA - Dynamo", 1, "Football", 7, "Premier League", 2_000, false, emptyList(), score = "2:1 (1:0, 1:1)"),
            // In play, with a stream on the signed videos host.
            BackendStandIn.Match(16, "Zenit - Dynamo", 1, "Football", 7, "Premier League", 1_000, false, emptyList(), video = 1),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Runs [command] on the main activity with the app pointed at the stand-in ([login] signed in), and returns the screen it opens. */
    private fun open(command: AbstractNavCmd, login: String? = null): Fragment {
        pointAppAt(backend)
        // Closed with the app (stopApp), so that its player stops before the stand-in does.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }.get()
        // Every sign-in uses pw1, the password of the one user this backend knows, so login must
        // be that user.
        login?.let { signIn(it, "pw1", main) }
        command.execute(main, emptyMap())
        // Runs forty rounds of 100 ms looper time plus a 50 ms real sleep, about 4 s simulated and
        // 2 s real, so the screen can load before it is returned. Nothing checks that it did load.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The !! fails if the command navigated nowhere, and the caller's cast fails if the
        // command opened a different screen.
        return main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun theChampionshipsScreenListsTheirMatchesWithTheirStakes() {
        // Lists Football's Premier League and then Volleyball's Superleague, which is the order
        // the expected match names follow.
        val entries = listOf(Sport(1, "Football", null) to Championship(7, "Premier League", "", null), Sport(2, "Volleyball", null) to Championship(8, "Superleague", "", null))
        val screen = open(TalleNixNavCmd(TalleNixParameters(entries.map { (sport, champ) -> TalleNixParameters.Entry(sport, false, champ) }))) as TalleNixFragment
        val cards = screen.adapter.currentList.filterIsInstance<MatchItem>()
        // Only matches 11, 12 and 13 show. Matches 14 to 16 share the Premier League but are left
        // off the line, as the comments in the backend's match list say.
        assertEquals(listOf("Spartak - Zenit", "Lokomotiv - CSKA", "Kazan - Ural"), cards.map { it.match.name })
        // Coefficients are compared as strings, so their formatting is checked as well.
        assertEquals(listOf("2.35", "3.15"), cards.first().stakes.map { it.stake.coefficient.valueString })
    }

    @Test
    fun theVideoFilterAloneShowsTheResetFiltersButton() {
        val entry = TalleNixParameters.Entry(Sport(1, "Football", null), false, Championship(7, "Premier League", "", null))
        val screen = open(TalleNixNavCmd(TalleNixParameters(listOf(entry)))) as TalleNixFragment
        val reset = screen.requireView().findViewById<View>(R.id.reset_filters_button)
        // With no filter on, the reset button starts out gone.
        assertEquals(View.GONE, reset.visibility)
        // Only "with video" on, the time filter left at all times.
        tap(screen.requireView().findViewById(R.id.video_filter_chip))
        // awaitScreens polls until the button shows. The assert after it fails if the wait ran out
        // first.
        awaitScreens { reset.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, reset.visibility)
    }

    @Test
    fun theMatchScreenShowsTheMatchsStakes() {
        val screen = open(MatchNavCmd(null, 11, Screen.MAIN, MatchChain(emptyList()))) as MatchFragment
        // The stakes live in the match screen's single MatchTabFragment child, and single() fails
        // if there is none or more than one.
        val tab = screen.childFragmentManager.fragments.filterIsInstance<MatchTabFragment>().single()
        val stakes = tab.itemsAdapter.currentList.filterIsInstance<StakeRowMultipleItem>().flatMap { it.stakes }
        // One stake row item may carry several stakes. Flattening them gives W1 and W2 in order.
        assertEquals(listOf("W1" to "2.35", "W2" to "3.15"), stakes.map { it.stake.name.value to it.stake.coefficient.valueString })
    }

    /** The shown rows of the list under [view] that [adapter] fills. */
    private fun holders(view: View, adapter: RecyclerView.Adapter<*>): List<RecyclerView.ViewHolder> =
        if (view is RecyclerView && view.adapter === adapter) (0 until view.childCount).map { view.getChildViewHolder(view.getChildAt(it)) }
        else if (view is ViewGroup) (0 until view.childCount).flatMap { holders(view.getChildAt(it), adapter) } else emptyList()

    @Test
    fun aStakePickedOnAChampionshipsMatchUpdatesItsCardInPlace() {
        // Identified, so ivan may bet.
        backend.payments.identify("ivan", "full")
        val entry = TalleNixParameters.Entry(Sport(1, "Football", null), false, Championship(7, "Premier League", "", null))
        val screen = open(TalleNixNavCmd(TalleNixParameters(listOf(entry))), login = "ivan") as TalleNixFragment
        // Starts recording change payloads before the tap, so the update the tap causes is
        // captured.
        val payloads = changePayloads(screen.adapter)
        // first() takes the first laid-out card, which is match 11, the match with stakes.
        val card = holders(screen.requireView(), screen.adapter).filterIsInstance<MatchDetailsHolder>().first()
        // findViewById returns the first value_background_view inside the card's stakes view,
        // which is its first stake.
        tap(card.binding.matchStakesView.findViewById(R.id.value_background_view))
        awaitScreens { payloads.any { it.containsKey("MatchItem_stake_changes") } }
        // Every payload that holds a MatchItem under its class name refers to match 11. The pick
        // therefore rebinds only that card.
        assertEquals(setOf(11L), payloads.mapNotNull { (it[MatchItem::class.java.name] as? MatchItem)?.match?.id }.toSet())
    }

    @Test
    fun aCategoryTappedFoldsInPlaceWithItsArrowTurning() {
        val screen = open(MatchNavCmd(null, 11, Screen.MAIN, MatchChain(emptyList()))) as MatchFragment
        val tab = screen.childFragmentManager.fragments.filterIsInstance<MatchTabFragment>().single()
        val payloads = changePayloads(tab.itemsAdapter)
        // Taps the footer of the page's single category header. single() fails if the page shows
        // more or fewer than one category.
        tap(holders(tab.requireView(), tab.itemsAdapter).filterIsInstance<CategoryViewHolder>().single().binding.footer)
        // Folding the category removes its stake rows from the list.
        awaitScreens { tab.itemsAdapter.currentList.none { it is StakeRowMultipleItem } }
        // The fold arrives as a single change payload whose effect value is true, so the category
        // row was updated in place.
        assertEquals(listOf(true), payloads.mapNotNull { it["StakesCategoryItem_effect"] })
    }

    @Test
    fun aStakePickedOnTheMatchPageUpdatesItsRowInPlace() {
        backend.payments.identify("ivan", "full")
        val screen = open(MatchNavCmd(null, 11, Screen.MAIN, MatchChain(emptyList())), login = "ivan") as MatchFragment
        val tab = screen.childFragmentManager.fragments.filterIsInstance<MatchTabFragment>().single()
        val payloads = changePayloads(tab.itemsAdapter)
        // stake0 is the row's first value, W1.
        tap(holders(tab.requireView(), tab.itemsAdapter).filterIsInstance<StakeRowViewHolder>().single().binding.stake0ValueBackgroundView)
        awaitScreens { payloads.any { it.containsKey("StakeRowItem_stake_changes") } }
        // Every payload holding a stake row carries the same row, W1 and W2, which is match 11's
        // only row.
        assertEquals(setOf(listOf("W1", "W2")), payloads.mapNotNull { (it[StakeRowMultipleItem::class.java.name] as? StakeRowMultipleItem)?.stakes?.map { stake -> stake.stake.name.value } }.toSet())
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, so tests can
     * look for a run of texts with indexOfSubList.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /** [fragments] and every fragment nested in them. */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun theVideoTabOfALiveMatchPlaysItsStream() {
        // Opens match 16, the one with a video, signed in as both video tests are.
        val screen = open(MatchNavCmd(null, 16, Screen.MAIN, MatchChain(emptyList())), login = "ivan") as MatchFragment
        // Opened by its id, the match in play is the live one: its header shows the score, not its start.
        assertTrue(Collections.indexOfSubList(texts(screen.requireView()), listOf("—", ":", "—", "Dynamo")) >= 0)
        // Tapping icon_2 brings up the video fragment, which the next wait checks for.
        tap(screen.requireView().findViewById(R.id.icon_2))
        // Searches every nested fragment, because the video fragment sits below the match screen's
        // children. Returns null until the player has a media item.
        fun player() = all(screen.childFragmentManager.fragments).filterIsInstance<InnerHeaderTabVideoNativeFragment>().firstOrNull()
            ?.view?.findViewById<StyledPlayerView>(R.id.player)?.player?.currentMediaItem
        awaitScreens { player() != null }
        // The stream URL is the backend's own video path for match 16.
        assertEquals(backend.url + "video/16.m3u8", player()?.localConfiguration?.uri.toString())
        // The player reads the stand-in's playlist and segments up to their H.264 track, which Robolectric has no decoder
        // for: the tab shows the player's error, and its refresh starts the player again.
        fun error() = all(screen.childFragmentManager.fragments).filterIsInstance<VideoErrorFragment>().firstOrNull()?.view
        // Waits for the error fragment to appear after decoding fails.
        awaitScreens { error() != null }
        // The error view's first text names the track's MIME type, video/avc.
        assertTrue(texts(error()!!).first().contains("video/avc"))
        assertEquals("Refresh", error()!!.findViewById<TextView>(R.id.refresh_button).text.toString())
        tap(error()!!.findViewById(R.id.refresh_button))
        // After the refresh, the player must hold a media item again.
        awaitScreens { player() != null }
    }

    @Test
    fun aLiveMatchClosedWithItsVideoInFullScreenStopsLoadingTheVideosStakes() {
        val screen = open(MatchNavCmd(null, 16, Screen.MAIN, MatchChain(emptyList())), login = "ivan") as MatchFragment
        tap(screen.requireView().findViewById(R.id.icon_2))
        fun video() = all(screen.childFragmentManager.fragments).filterIsInstance<InnerHeaderTabVideoNativeFragment>().firstOrNull()
        // Waits until the full-screen button exists in the player's controls.
        awaitScreens { video()?.view?.findViewById<View>(R.id.exo_fullscreen) != null }
        // Takes the stakes flow from the video fragment's view model before leaving, so its value
        // can still be read after the screen goes away.
        val stakes = (video()!!.getRootComponent() as VideoNativeViewModel).videoStakesRepository.getLansaVoFlow()
        tap(video()!!.requireView().findViewById(R.id.exo_fullscreen))
        // In full screen the video's stakes load, so the flow reaches SUCCESS.
        awaitScreens { stakes.value.status == Status.SUCCESS }
        assertEquals(Status.SUCCESS, stakes.value.status)
        // Back is pressed while the video is still in full screen, and the stakes flow must then
        // turn to UnavailableException.
        screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        awaitScreens { stakes.value.error is VideoStakesRepository.UnavailableException }
        assertTrue(stakes.value.error is VideoStakesRepository.UnavailableException)
    }

    @Test
    fun theMatchScreenOfAFinishedMatchShowsItsResult() {
        val screen = open(MatchNavCmd(null, 15, Screen.MAIN, MatchChain(emptyList()))) as MatchFragment
        // Match 15's 2:1 score shows between the team names in text order. The half scores in its
        // score string are not checked.
        assertTrue(Collections.indexOfSubList(texts(screen.requireView()), listOf("CSKA", "2", "1", "Dynamo")) >= 0)
    }
}
