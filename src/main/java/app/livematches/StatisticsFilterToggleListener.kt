/*
 * Click handler that flips the statistics-only flag in the filter repository and then calls
 * hideOrdinarUi; unlike the video toggle, it sends no analytics event.
 */
package app.livematches

import android.view.View
import com.welteza.app.ui.liveFlow.LiveFragment

internal class StatisticsFilterToggleListener(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.liveMatchesFilterRepository.apply {
                val oldFilter = liveFilter
                val newValue = !oldFilter.onlyWithStatistics
                liveFilter = oldFilter.copy(onlyWithStatistics = newValue)
            }

            hideOrdinarUi()
        }
    }
}
