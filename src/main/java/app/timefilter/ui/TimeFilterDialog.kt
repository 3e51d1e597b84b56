/*
 * Shows a bottom sheet where the user picks the time window for the champ match filter. Each
 * option button writes its TimeFilter into the shared filter repository through the view model.
 * The repository's flow feeds back through timeFilterLiveData, and the dialog observes it to show
 * a check image beside the active option. The lazily resolved view model is shared by the click
 * handlers, the reset action and the observer.
 */
package app.timefilter.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import databinding.DialogTimeFilterBinding
import app.analytics2.ClickFilterTimeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class TimeFilterDialog : BaseBottomSheetDialog<ViewBinding>() {

    companion object {

        /**
         * The dialog closes only when the choice differs from the stored filter. Picking the
         * already-active option writes nothing, sends no event and leaves the sheet open.
         */
        fun applyTimeFilter(dialog: TimeFilterDialog, timeFilter: TimeFilter) {
            val vm = dialog.viewModelLazy.value
            with(vm) {
                val repo = talleNixFilterRepository
                val currentChampFilter = repo.getChampFilter()
                if (currentChampFilter.timeFilter != timeFilter) {
                    // copy keeps every other field of the champ filter and replaces only
                    // timeFilter.
                    repo.setChampFilter(currentChampFilter.copy(timeFilter = timeFilter))
                    // The click event is reported only after the new filter has been stored.
                    appReport.onReportReady(ClickFilterTimeEvent(Screen.CHAMP_MATCHES, timeFilter))
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private val viewModelLazy: Lazy<TimeFilterViewModel> = viewModel<TimeFilterViewModel>()

    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogTimeFilterBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) =
        with(viewBinding as DialogTimeFilterBinding) {
            time3dButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_3D) }
            time2hButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_2H) }
            time6hButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_6H) }
            time12hButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_12H) }
            time24hButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_24H) }
            timeWeekButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.FOR_WEEK) }
            timeTodayButton.setOnClickAction { applyTimeFilter(this@TimeFilterDialog, TimeFilter.TODAY) }
            // Reset writes ALL even when it is already set, reports no event, and closes through
            // the view model's navigation command instead of dismissing directly.
            resetButton.setOnClickAction {
                with(viewModelLazy.value) {
                    with(talleNixFilterRepository) {
                        setChampFilter(getChampFilter().copy(timeFilter = TimeFilter.ALL))
                    }
                    postNavCommand(DismissDialogNavCmd())
                }
            }
            closeButton.setOnClickAction { dismissAllowingStateLoss() }
        }

    /**
     * The sheet opens fully expanded. The half-expanded ratio must stay strictly below 1, so it is
     * set just under full height. The peek height is posted because the view's height is known
     * only after layout; matching it to the full height leaves no partly collapsed position.
     */
    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f
        bottomSheetView.post { bottomSheetBehavior.peekHeight = bottomSheetView.height }
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        // The observer is tied to the view lifecycle, and the update is skipped while the binding
        // is null. With ALL selected, every flag is false and no check image shows.
        viewModelLazy.value.timeFilterLiveData.observe(viewLifecycleOwner) { l ->
            (binding as DialogTimeFilterBinding?)?.run {
                time3dImageView.setVisibleOrGone(l.for3d)
                time2hImageView.setVisibleOrGone(l.for2h)
                time6hImageView.setVisibleOrGone(l.for6h)
                time12hImageView.setVisibleOrGone(l.for12h)
                time24hImageView.setVisibleOrGone(l.for24h)
                timeWeekImageView.setVisibleOrGone(l.forWeek)
                timeTodayImageView.setVisibleOrGone(l.today)
            }
        }
    }
}
