package app.args.favouritematches

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.FavouriteMatchesStore
import com.welteza.app.BaseApplication
import com.welteza.app.model.FavouriteMatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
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

/** The favourites from the app's own Koin graph: with no one logged in nothing loads and filter and delete stay hidden; a user's added match is kept by the server. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FavouriteMatchesViewModelTest {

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
        val viewModel = GlobalContext.get().get<FavouriteMatchesViewModel> { parametersOf(0) }
        val store = GlobalContext.get().get<FavouriteMatchesStore>()
        val state = viewModel.viewState
        state.observeForever { }
        store.reload()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(store.favourites.value is FavouriteMatches.Loading)
        assertNull(store.getEntries())
        assertFalse(store.hasFavourites())
        val toolbar = state.value!!
        assertEquals(listOf(false, false, false), listOf(toolbar.isFilterVisible, toolbar.isDeleteVisible, toolbar.isFilterActive))
    }

    @Test
    fun aUsersAddedMatchIsKeptByTheServerAndListedAgain() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val store = GlobalContext.get().get<FavouriteMatchesStore>()
        store.reload()
        awaitMainLooper { store.favourites.value is FavouriteMatches.Success }
        assertEquals(emptyList<Long>(), store.getEntries()!!.map { it.matchId })

        val match = Match(11, 4_000_000_000_000, "Spartak - Zenit", MatchType.LINE, Sport(1, "Football", null), MatchStatus.NORMAL, "Spartak", "Zenit",
            MatchInfo("", null, "", BallOwner.UNKNOWN), 0, Championship(7, "Premier League", "", null), false, false)
        store.applyAdd(FavouriteMatchesAction.Add(FavouriteType.FAVOURITE, "ivan", match, Screen.MAIN, false, interactionType = InteractionType.CLICK))
        awaitMainLooper { store.getEntries()?.singleOrNull()?.state == FavouriteMatches.State.REAL }
        store.reload()
        // The entries are read from the store's own state: its published value can still hold the load before this one.
        awaitMainLooper { store.getEntries()?.isNotEmpty() == true }
        assertEquals(listOf("Spartak - Zenit"), store.getEntries()!!.map { it.data.match.name })
    }
}
