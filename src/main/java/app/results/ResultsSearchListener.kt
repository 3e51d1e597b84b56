/*
 * Forwards every search query change, unchanged, to setLanguage on the view model's
 * resultsMatchesFilterRepository.
 */
package app.results

import com.welteza.app.ui.resultsFlow.ResultsFragment
import com.welteza.app.uiCore.widget.SearchView2

class ResultsSearchListener(
    private val resultsFragment: ResultsFragment
) : SearchView2.SearchListener {

    override fun onQueryChanged(query: String) {
        resultsFragment.resultsViewModel.resultsMatchesFilterRepository.setLanguage(query)
    }
}
