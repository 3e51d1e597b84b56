package app.args.favouritematches

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.FavouriteMatchesStore
import com.welteza.app.BaseApplication
import com.welteza.app.model.FavouriteMatches
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The favourites screen from the app's own Koin graph: with no one logged in nothing loads, and filter and delete stay hidden. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FavouriteMatchesViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun withNoUserNothingLoadsAndTheToolbarHidesFilterAndDelete() {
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
}
