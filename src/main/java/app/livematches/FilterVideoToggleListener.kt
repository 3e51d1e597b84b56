/*
 * Click handler that flips the video-only flag in the live filter repository, reports the new
 * value as an analytics event for the live matches screen, and then calls hideOrdinarUi.
 */
package app.livematches

import android.view.View
import app.analytics2.FilterVideoClickEvent
import com.welteza.app.ui.liveFlow.LiveFragment

internal class FilterVideoToggleListener(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.liveMatchesFilterRepository.apply {
                val oldFilter = liveFilter
                val newValue = !oldFilter.onlyWithVideo

                // Assigning a copy replaces the whole filter, so the statistics flag is kept as it
                // was.
                liveFilter = oldFilter.copy(onlyWithVideo = newValue)

                viewModel.appReport.onReportReady(FilterVideoClickEvent(LiveMatchesViewModel.liveMatchesScreen, newValue))
            }

            hideOrdinarUi()
        }
    }
}
