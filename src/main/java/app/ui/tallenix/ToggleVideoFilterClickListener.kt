/*
 * Flips onlyWithVideo in the filter and reports the new value as a FilterVideoClickEvent for this
 * screen. It then calls the fragment's hideOrdinarUi.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import app.analytics2.FilterVideoClickEvent

class ToggleVideoFilterClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel) {
                with(talleNixFilterRepository) {
                    val filter = getChampFilter()
                    // If the flag was false it becomes true; the event below carries this new
                    // value, not the old one.
                    val newOnlyWithVideo = !filter.onlyWithVideo

                    setChampFilter(filter.copy(
                        onlyWithVideo = newOnlyWithVideo
                    ))

                    appReport.onReportReady(FilterVideoClickEvent(screen, newOnlyWithVideo))
                    hideOrdinarUi()
                }
            }
        }
    }
}
