package com.welteza.app.ui.timelineFlow

import adapter.FlexibleItemAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.match.items.CompetitorAwayItem
import app.match.items.CompetitorHomeItem
import app.match.items.MatchEndedItem
import app.match.items.MatchStartedItem
import app.match.items.TopLoadItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.TimelineNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A match's timeline through the app: the timeline command opens the screen, which lists the statistics feed's events of that match. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class TimelineFragmentTest {

    private val events = listOf(
        BackendStandIn.Event(78, "score_change", home = true, player = "Sobolev"),
        BackendStandIn.Event(23, "score_change", home = true, player = "Promes"),
        BackendStandIn.Event(55, "yellow_card", home = false, player = "Wendel"),
    )
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", System.currentTimeMillis() / 1000 - 9000, false, emptyList(), betRadarId = 9001, events = events),
            // In play for half an hour: its feed has the start and a goal, and no end yet.
            BackendStandIn.Match(12, "Lokomotiv - CSKA", 1, "Football", 7, "Premier League", System.currentTimeMillis() / 1000 - 1800, false, emptyList(), betRadarId = 9002,
                events = listOf(BackendStandIn.Event(12, "score_change", home = true, player = "Miranchuk"))),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Opens the timeline of [betRadarId] by the app's command and returns its list once the feed has answered. */
    private fun openTimeline(betRadarId: Long): () -> RecyclerView? {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        TimelineNavCmd(betRadarId = betRadarId).execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val list = { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.view?.findViewById<RecyclerView>(R.id.content_recycler_view) }
        awaitMainLooper { (list()?.adapter?.itemCount ?: 0) > 1 }
        return list
    }

    @Test
    fun theTimelineShowsTheMatchsEventsLatestFirstWithTheScoreOfEachGoal() {
        val list = openTimeline(9001)
        // Latest first, between the match's end and its start; each goal with the score it made.
        val rows = (list()!!.adapter as FlexibleItemAdapter).currentList
        assertEquals(listOf(MatchEndedItem::class, CompetitorHomeItem::class, CompetitorAwayItem::class, CompetitorHomeItem::class, MatchStartedItem::class), rows.map { it::class })
        fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) } ?: (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()
        val shown = (1..3).map { row -> texts(list()!!.getChildAt(row)).filter { it.matches(Regex("\\d+('|:\\d+)")) }.joinToString(" ") }
        assertEquals(listOf("2:0 78'", "55'", "1:0 23'"), shown)
    }

    @Test
    fun aLiveMatchsTimelineShowsItsStartOnce() {
        val list = openTimeline(9002)
        // In play: the loader on top for what comes next, the goal, and the feed's own start once at the bottom.
        val rows = (list()!!.adapter as FlexibleItemAdapter).currentList
        assertEquals(listOf(TopLoadItem::class, CompetitorHomeItem::class, MatchStartedItem::class), rows.map { it::class })
    }
}
