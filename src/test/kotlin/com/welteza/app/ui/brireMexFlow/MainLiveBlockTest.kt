package com.welteza.app.ui.brireMexFlow

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.runData
import app.contract.stopApp
import app.items.main.TopMatchItem
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.welteza.app.BaseApplication
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import model.MatchType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The main screen with the home feed off (as the config may set it) shows the live block: every match in play, of any sport. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MainLiveBlockTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_000, false, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("1.8")))),
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, emptyList()),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theMainScreenShowsTheMatchesInPlay() {
        backend.config = runData().config!!.deepCopy().apply { add("HomeSettings", JsonObject().apply { addProperty("enabled", false) }) }
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as BrireMexFragment
        fun shown() = screen.matchesViewModel.matchesLiveData.value?.items.orEmpty().filterIsInstance<TopMatchItem>()
        awaitMainLooper { shown().isNotEmpty() }
        assertEquals(listOf("Kazan - Ural" to MatchType.LIVE), shown().map { it.topMatchUIModel.match.let { match -> match.name to match.type } })
    }
}
