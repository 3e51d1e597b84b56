/*
 * Handles the time filter button. When the filter is ALL it opens the time filter dialog; for any
 * other value it resets timeFilter to ALL and keeps the other fields. In both cases it then calls
 * the fragment's hideOrdinarUi.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.TimeFilterDialogNavCmd
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class ToggleTimeFilterClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel) {
                with(talleNixFilterRepository) {
                    val filter = getChampFilter()
                    when (filter.timeFilter) {
                        TimeFilter.ALL -> {
                            postNavCommand(TimeFilterDialogNavCmd)
                        }

                        else -> {
                            // copy changes only timeFilter, so onlyWithVideo and every other field
                            // keep their current values.
                            setChampFilter(filter.copy(
                                timeFilter = TimeFilter.ALL
                            ))
                        }
                    }

                    // Runs after either branch, whether the dialog was opened or the filter was
                    // cleared.
                    hideOrdinarUi()
                }
            }
        }
    }
}
