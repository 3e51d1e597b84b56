/*
 * Checks that the results screen lists only finished matches, using a BackendStandIn with two
 * matches today: one carrying a score and one without. The test opens the main activity and runs
 * the results command. It then walks the whole fragment tree for ResultsMatchesFragment instances
 * and waits on the main looper until their view models hold ResultItem rows. Only the scored match
 * is expected, paired with its score text.
 */
package com.welteza.app.ui.resultsFlow

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import results.ResultsMatchesFragment
import results2.ResultItem
import java.time.LocalDate
import java.time.ZoneId

/** Results: today's finished matches of the sport, each row with its name and final score; a match still in play is not one. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ResultsScreenTest {

    /**
     * Noon today in the system zone, as epoch seconds, so both matches fall on the current day
     * whenever the test runs.
     */
    private val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(13, "CSKA - Dynamo", 1, "Football", 7, "Premier League", noon, false, emptyList(), score = "2:1 (1:0, 1:1)"),
            BackendStandIn.Match(14, "Rubin - Akhmat", 1, "Football", 7, "Premier League", noon, false, emptyList()),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aFinishedMatchIsListedWithItsNameAndScore() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        ResultsNavCmd().execute(main, emptyMap())
        // Flattens the fragment tree depth-first, parent before children, so pages nested inside
        // child fragment managers are found too.
        fun pages(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + pages(it.childFragmentManager.fragments) }
        // Collects ResultItem rows from every results page found. Other view item types are
        // filtered out.
        fun rows() = pages(main.supportFragmentManager.fragments).filterIsInstance<ResultsMatchesFragment>()
            .flatMap { it.matchesViewModel.viewItems.value.orEmpty() }.filterIsInstance<ResultItem>()
        awaitMainLooper { rows().isNotEmpty() }
        // The score is read from matchInfo.comment. The match without a score must not appear at
        // all.
        assertEquals(listOf("CSKA - Dynamo" to "2:1 (1:0, 1:1)"), rows().map { it.match.name to it.match.matchInfo.comment })
    }
}
