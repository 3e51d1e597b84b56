package searchmatches

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.BaseApplication
import com.welteza.app.model.Screen
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config

/** Search matches, built by Koin with the screen it was opened from, as SearchMatchesFragment does. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SearchMatchesViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun onlyQueriesOfThreeCharactersOrMoreAreSearched() {
        val viewModel = GlobalContext.get().get<SearchMatchesViewModel> { parametersOf(Screen.MAIN) }
        viewModel.query = "ab"
        viewModel.updateSearch()
        assertEquals(SearchState.EmptyState, viewModel.searchState.value)

        viewModel.query = "abc"
        viewModel.updateSearch()
        for (step in 0 until 100) {
            if (viewModel.searchState.value != SearchState.EmptyState) break
            Thread.sleep(100)
        }
        assertNotEquals(SearchState.EmptyState, viewModel.searchState.value)
    }
}
