/*
 * Handles a retry click by posting the filter repository's lastUpdateTime to the view model's
 * reloadTrigger; the clicked view is not used.
 */
package app.results

import android.view.View
import com.welteza.app.ui.resultsFlow.ResultsFragment

class ResultsRetryClickListener(
    private val resultsFragment: ResultsFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        resultsFragment.resultsViewModel.apply {
            reloadTrigger.postValue(resultsMatchesFilterRepository.lastUpdateTime)
        }
    }
}
