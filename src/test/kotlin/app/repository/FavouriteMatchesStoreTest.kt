package app.repository

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.BaseApplication
import com.welteza.app.model.FavouriteMatches
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The favourites store from the app's own Koin graph: with no one logged in nothing loads and no favourite is there. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FavouriteMatchesStoreTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun withNoUserTheFavouritesStayLoadingAndAnswerNone() {
        val store = GlobalContext.get().get<FavouriteMatchesStore>()
        store.reload()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(store.favourites.value is FavouriteMatches.Loading)
        assertNull(store.getEntries())
        assertFalse(store.hasFavourites())
    }
}
