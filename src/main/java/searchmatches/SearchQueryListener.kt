/*
 * Passes trimmed search text to the fragment's view model and restarts the search only when the
 * trimmed text differs, so whitespace-only edits trigger nothing.
 */
package searchmatches

import com.welteza.app.ui.searchMatchesFlow.SearchMatchesFragment
import com.welteza.app.uiCore.widget.SearchView2

internal class SearchQueryListener(
    private val fragment: SearchMatchesFragment
) : SearchView2.SearchListener {

    override fun onQueryChanged(query: String) {
        val viewModel = fragment.searchViewModel
        val trimmedQuery = query.trim()
        if (viewModel.query != trimmedQuery) {
            viewModel.query = trimmedQuery
            viewModel.updateSearch()
        }
    }
}
