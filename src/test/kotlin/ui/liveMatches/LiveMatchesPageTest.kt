package ui.liveMatches

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.settings.items.MatchStakesItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The live screen's page of a sport lists that sport's matches in play, from the stand-in's live slice. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LiveMatchesPageTest {

    /**
     * Both matches are football (sport 1) in the same league. Only match 11, with 1_000 in that
     * position and one stake, is expected on the live page. Match 12 has 4_000_000_000 and no
     * stakes.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_000, false, listOf(BackendStandIn.Stake("31", "W1", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "CSKA - Rostov", 1, "Football", 7, "Premier League", 4_000_000_000, false, emptyList()),
        ),
    )
    /**
     * Collects the activity controllers opened in the test so that stopApp can end them after the
     * test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theSportsPageListsItsMatchesInPlay() {
        pointAppAt(backend)
        // The controller is recorded before get() so tearDown can reach it even if the test fails
        // later.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        LiveMatchesNavCmd(sportId = 1).execute(main, emptyMap())
        // Flattens the fragment tree depth-first: each fragment comes first, then all fragments
        // below it. The page fragment may sit at any depth.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // Returns null while the fragment, binding, recycler or adapter is missing, and otherwise
        // the ids of the match cards in the adapter's current list. The cast assumes a
        // ListAdapter.
        fun listed() = all(main.supportFragmentManager.fragments).filterIsInstance<LiveMatchesPageFragment>().firstOrNull()
            ?.binding?.secondaryRecycler?.adapter?.let { it as androidx.recyclerview.widget.ListAdapter<*, *> }?.currentList
            ?.filterIsInstance<MatchStakesItem<*>>()?.map { it.match.id }
        // The wait continues while the result is null or empty, so the assert below sees a filled
        // list.
        awaitMainLooper { !listed().isNullOrEmpty() }

        // Only match 11 must be listed. Match 12 showing up as well would fail here.
        assertEquals(listOf(11L), listed())
    }
}
