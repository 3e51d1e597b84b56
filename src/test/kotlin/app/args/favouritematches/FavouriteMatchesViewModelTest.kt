/*
 * Tests the favourite matches feature through the app's own Koin graph against a BackendStandIn.
 * With no one signed in, the first test reloads FavouriteMatchesStore and checks that it never
 * leaves Loading and that the view model's toolbar state keeps filter and delete hidden. The
 * second test signs in through the main activity, adds a match with applyAdd and waits for the
 * store to mark it REAL. It then opens the favourites screen by its navigation command and finds
 * the page fragment two child fragment managers down. Finally it removes the match through the
 * page and confirms with a fresh reload that the server dropped it too.
 */
package app.args.favouritematches

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.FavouriteMatchesStore
import app.ui.favouriteMatches.FavouriteMatchesPageFragment2
import com.welteza.app.BaseApplication
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.BackendStandIn
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import model.BallOwner
import model.Championship
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.Sport
import java.math.BigDecimal

/** The favourites from the app's own Koin graph: with no one logged in nothing loads and filter and delete stay hidden; a user's added match is kept by the server, listed on the favourites screen, and its star removes it. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FavouriteMatchesViewModelTest {

    /**
     * One user and one match with no stakes. Match id 11 is the one the second test adds to
     * favourites.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, emptyList())),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun withNoUserNothingLoadsAndTheToolbarHidesFilterAndDelete() {
        pointAppAt(backend)
        // parametersOf(0) is handed to the view model's Koin definition as its injected parameter.
        val viewModel = GlobalContext.get().get<FavouriteMatchesViewModel> { parametersOf(0) }
        val store = GlobalContext.get().get<FavouriteMatchesStore>()
        val state = viewModel.viewState
        // observeForever keeps viewState active so the view model computes its toolbar state
        // during the test.
        state.observeForever { }
        store.reload()
        // Idles the main looper 30 times with 20 ms pauses, about 0.6 s of wall time, so that any
        // background work gets the chance to post a result. There is no end condition to wait for,
        // since the expected outcome is that nothing changes.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(store.favourites.value is FavouriteMatches.Loading)
        assertNull(store.getEntries())
        assertFalse(store.hasFavourites())
        // The !! fails the test if the view model never emitted a state.
        val toolbar = state.value!!
        assertEquals(listOf(false, false, false), listOf(toolbar.isFilterVisible, toolbar.isDeleteVisible, toolbar.isFilterActive))
    }

    @Test
    fun aUsersAddedMatchIsListedOnTheFavouritesScreenAndItsStarRemovesIt() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        // This overload takes the activity, so the sign-in runs through its screens.
        signIn("ivan", "pw1", main)
        val store = GlobalContext.get().get<FavouriteMatchesStore>()
        store.reload()
        // Waits for the first reload to succeed, so the emptiness check below reads the server's
        // list rather than the null entries seen while Loading.
        awaitMainLooper { store.favourites.value is FavouriteMatches.Success }
        assertEquals(emptyList<Long>(), store.getEntries()!!.map { it.matchId })

        // A Match built by hand that mirrors the backend's match 11 by id, teams, sport and
        // championship.
        val match = Match(11, 4_000_000_000_000, "Spartak - Zenit", MatchType.LINE, Sport(1, "Football", null), MatchStatus.NORMAL, "Spartak", "Zenit",
            MatchInfo("", null, "", BallOwner.UNKNOWN), 0, Championship(7, "Premier League", "", null), false, false)
        store.applyAdd(FavouriteMatchesAction.Add(FavouriteType.FAVOURITE, "ivan", match, Screen.MAIN, false, interactionType = InteractionType.CLICK))
        // Waits until the single entry's state becomes REAL, which the test takes as the server
        // having kept it.
        awaitMainLooper { store.getEntries()?.singleOrNull()?.state == FavouriteMatches.State.REAL }

        // The favourites screen lists the match the server keeps.
        FavouriteMatchesNavCmd().execute(main, emptyMap())
        var page: FavouriteMatchesPageFragment2? = null
        // The page sits two child fragment managers below the activity's fragments. The lambda
        // reassigns page on each pass and stops once the page's views show the home team's name.
        awaitMainLooper { page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FavouriteMatchesPageFragment2>().firstOrNull(); "Spartak" in texts(page?.view) }
        assertTrue(texts(page!!.view).containsAll(listOf("Spartak", "Zenit")))

        // The card's star, as the list hands its tap to the page, removes it there and at the server.
        page!!.resolve(store.getEntries()!!.single().data.match)
        // Waits until both the store and the page's views have dropped the match.
        awaitMainLooper { store.getEntries()?.isEmpty() == true && "Spartak" !in texts(page!!.view) }
        // A fresh reload reads the server's list again, so an empty result shows the removal
        // reached the server and not only the local store.
        store.reload()
        awaitMainLooper { store.favourites.value is FavouriteMatches.Success }
        assertEquals(emptyList<Long>(), store.getEntries()!!.map { it.matchId })
        assertFalse("Spartak" in texts(page!!.view))
    }

    /**
     * Collects the text of every TextView under view, depth first. Other views add nothing, and
     * null gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
