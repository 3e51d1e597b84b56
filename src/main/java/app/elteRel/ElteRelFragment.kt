/*
 * Shows a bottom-sheet dialog for editing match filters: five switches, a row of time-period chips
 * and a link to sports configuration. createBinding inflates the layout and builds an
 * ElteRelBinding by hand. onBindingCreated wires each control so that a change is written into
 * viewModel.filterState as a draft, and subscribeObservers pushes viewState back into the
 * switches, chip selection and row visibility. Only the show button copies the draft into
 * elteRelRepository.filter, the reset button calls the repository's reset, and both leave through
 * a DismissDialogNavCmd. The file opts in to Koin's internal API for the view-model factory setup
 * in the viewModel delegate.
 */
@file:OptIn(KoinInternalApi::class)

package app.elteRel

import androidx.viewbinding.ViewBindings
import app.analytics2.FilterVideoClickEvent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.ElteRel
import com.welteza.app.model.MatchTypeFilter
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.ui.binding.ElteRelBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setVisibleOrGone
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ElteRelFragment : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * Tapping a row's label flips its switch; because isChecked changes, the switch's
     * OnCheckedChangeListener from onBindingCreated runs, so a label tap ends up on the same
     * filterState path as touching the switch itself.
     */
    private class FirstSwitchToggleClickListener(
        private val binding: ElteRelBinding
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            with(binding.onlyLiveSwitchCompat) {
                isChecked = !isChecked
            }
        }
    }


    /**
     * Same label-to-switch toggle as above, for the hide-completed row.
     */
    private class SecondSwitchToggleClickListener(
        private val binding: ElteRelBinding
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            with(binding.hideCompletedSwitchCompat) {
                isChecked = !isChecked
            }
        }
    }

    /**
     * Same label-to-switch toggle, for the only-with-video row; the flip also triggers that
     * switch's analytics report.
     */
    private class ThirdSwitchToggleClickListener(
        private val binding: ElteRelBinding
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            with(binding.onlyWithVideoSwitchCompat) {
                isChecked = !isChecked
            }
        }
    }

    /**
     * Same label-to-switch toggle, for the only-with-timeline row.
     */
    private class FourthSwitchToggleClickListener(
        private val binding: ElteRelBinding
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            with(binding.onlyWithTimelineSwitchCompat) {
                isChecked = !isChecked
            }
        }
    }

    /**
     * Same label-to-switch toggle, for the only-with-statistics row.
     */
    private class FifthSwitchToggleClickListener(
        private val binding: ElteRelBinding
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            with(binding.onlyWithStatisticsSwitchCompat) {
                isChecked = !isChecked
            }
        }
    }

    /**
     * Each time-chip listener holds the fragment and reads fragment.viewModel on every click, so
     * it always reaches the same lazily created view model as the rest of the fragment; the chip's
     * selected look is not set here but comes back through the viewState observer.
     */
    private class Filter2hClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_2H)
        }
    }

    private class Filter6hClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_6H)
        }
    }

    private class Filter12hClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_12H)
        }
    }

    private class Filter24hClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_24H)
        }
    }

    private class Filter3dClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_3D)
        }
    }

    private class FilterWeekClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            fragment.viewModel.selectTimeFilter(TimeFilter.FOR_WEEK)
        }
    }

    /**
     * Asks the view model to navigate to sports configuration; unlike show and reset, this does
     * not dismiss the dialog.
     */
    private class ConfigureSportsClickListener(
        private val fragment: ElteRelFragment
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            fragment.viewModel.navigate(ConfigureSportsNavCmd())
        }
    }


    /**
     * The view model is created lazily on first access and stored in this fragment's own
     * viewModelStore, so it outlives configuration changes of the dialog. It is built by
     * KoinViewModelFactory from the fragment's Koin scope.
     */
    val viewModel: ElteRelViewModel by run {
        // The owner is the fragment itself, not its activity, which scopes the view model to this
        // dialog.
        val ownerProducer: () -> Fragment = { this }
        createViewModelLazy(
            ElteRelViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(
                    ElteRelViewModel::class,
                    getKoinScope()
                )
            }
        )
    }

    /**
     * Returns a fully populated ElteRelBinding or throws; the declared return type is the base
     * ViewBinding, and onBindingCreated casts it back.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_favourite_matches_filter, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var id = R.id.close_button
        // return@run leaves only this block, with id still holding the view that was just looked
        // up, and control falls through to the throw below. Only the complete path leaves
        // createBinding, through the non-local return. For example, if
        // hide_completed_switch_compat is absent, id was set to it just before the lookup, so the
        // message names that resource.
        run {
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button) ?: return@run
            id = R.id.configure_sports_chevron_view
            val configureSportsChevronView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.configure_sports_chevron_view) ?: return@run
            id = R.id.configure_sports_image_view
            val configureSportsImageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.configure_sports_image_view) ?: return@run
            id = R.id.configure_sports_text_view
            val configureSportsTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.configure_sports_text_view) ?: return@run
            id = R.id.hide_completed_image_view
            // Looked up only to require that the view exists; the result is discarded because
            // ElteRelBinding takes no such argument.
            ViewBindings.findChildViewById(view, R.id.hide_completed_image_view) as AppCompatImageView? ?: return@run
            id = R.id.hide_completed_switch_compat
            val hideCompletedSwitchCompat =
                ViewBindings.findChildViewById<SwitchCompat>(view, R.id.hide_completed_switch_compat) ?: return@run
            id = R.id.hide_completed_text_view
            val hideCompletedTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hide_completed_text_view) ?: return@run
            id = R.id.only_live_image_view
            ViewBindings.findChildViewById(view, R.id.only_live_image_view) as AppCompatImageView? ?: return@run
            id = R.id.only_live_switch_compat
            val onlyLiveSwitchCompat =
                ViewBindings.findChildViewById<SwitchCompat>(view, R.id.only_live_switch_compat) ?: return@run
            id = R.id.only_live_text_view
            val onlyLiveTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.only_live_text_view) ?: return@run
            id = R.id.only_with_statistics_image_view
            val onlyWithStatisticsImageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.only_with_statistics_image_view) ?: return@run
            id = R.id.only_with_statistics_switch_compat
            val onlyWithStatisticsSwitchCompat =
                ViewBindings.findChildViewById<SwitchCompat>(view, R.id.only_with_statistics_switch_compat) ?: return@run
            id = R.id.only_with_statistics_text_view
            val onlyWithStatisticsTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.only_with_statistics_text_view) ?: return@run
            id = R.id.only_with_timeline_image_view
            val onlyWithTimelineImageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.only_with_timeline_image_view) ?: return@run
            id = R.id.only_with_timeline_switch_compat
            val onlyWithTimelineSwitchCompat =
                ViewBindings.findChildViewById<SwitchCompat>(view, R.id.only_with_timeline_switch_compat) ?: return@run
            id = R.id.only_with_timeline_text_view
            val onlyWithTimelineTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.only_with_timeline_text_view) ?: return@run
            id = R.id.only_with_video_image_view
            ViewBindings.findChildViewById(view, R.id.only_with_video_image_view) as AppCompatImageView? ?: return@run
            id = R.id.only_with_video_switch_compat
            val onlyWithVideoSwitchCompat =
                ViewBindings.findChildViewById<SwitchCompat>(view, R.id.only_with_video_switch_compat) ?: return@run
            id = R.id.only_with_video_text_view
            val onlyWithVideoTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.only_with_video_text_view) ?: return@run
            id = R.id.reset_button
            val resetButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reset_button) ?: return@run
            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException rather than with the missing-view message. This
            // line does not change id.
            val root = view as ConstraintLayout
            id = R.id.show_button
            val showButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.show_button) ?: return@run
            id = R.id.time_filter_12h_text_view
            val timeFilterFor12hTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_12h_text_view) ?: return@run
            id = R.id.time_filter_24h_text_view
            val timeFilterFor24hTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_24h_text_view) ?: return@run
            id = R.id.time_filter_2h_text_view
            val timeFilterFor2hTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_2h_text_view) ?: return@run
            id = R.id.time_filter_3d_text_view
            val timeFilterFor3dTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_3d_text_view) ?: return@run
            id = R.id.time_filter_6h_text_view
            val timeFilterFor6hTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_6h_text_view) ?: return@run
            id = R.id.time_filter_today_text_view
            val timeFilterTodayTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_today_text_view) ?: return@run
            id = R.id.time_filter_week_text_view
            val timeFilterForWeekTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_filter_week_text_view) ?: return@run
            id = R.id.time_filters_flexbox_layout
            ViewBindings.findChildViewById(view, R.id.time_filters_flexbox_layout) as FlexboxLayout? ?: return@run
            id = R.id.time_filters_text_view
            ViewBindings.findChildViewById(view, R.id.time_filters_text_view) as AppCompatTextView? ?: return@run
            id = R.id.title_text_view
            ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? ?: return@run
            id = R.id.top_divider_view
            ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) ?: return@run
            // All arguments are positional and many share a type, so this order must match the
            // ElteRelBinding constructor exactly; a swap would compile and silently bind the wrong
            // views.
            return ElteRelBinding(
                root, closeButton, configureSportsChevronView, configureSportsImageView,
                configureSportsTextView, hideCompletedSwitchCompat, hideCompletedTextView,
                onlyLiveSwitchCompat, onlyLiveTextView, onlyWithStatisticsImageView,
                onlyWithStatisticsSwitchCompat, onlyWithStatisticsTextView, onlyWithTimelineImageView,
                onlyWithTimelineSwitchCompat, onlyWithTimelineTextView, onlyWithVideoSwitchCompat,
                onlyWithVideoTextView, resetButton, showButton, timeFilterFor12hTextView,
                timeFilterFor24hTextView, timeFilterFor2hTextView, timeFilterFor3dTextView,
                timeFilterFor6hTextView, timeFilterTodayTextView, timeFilterForWeekTextView
            )
        }
        // getResourceName turns the numeric id into its full resource name so the exception text
        // is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Hands the lazily created view model to the base dialog class.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The base class's observers are registered first. Updates are delivered only while the view
     * lifecycle is active, and they stop when the view is destroyed. If viewState is null, no
     * observer is attached, and a null binding skips the update.
     */
    override fun subscribeObservers() {
        super.subscribeObservers()

        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe

            (binding as ElteRelBinding?)?.run {
                // MatchTypeFilter
                onlyLiveSwitchCompat.isChecked = viewState.isOnlyLiveChecked

                // HideCompletedFilter
                hideCompletedSwitchCompat.isChecked = viewState.isHideCompletedChecked

                // OnlyWithVideoFilter
                onlyWithVideoSwitchCompat.isChecked = viewState.isOnlyWithVideoChecked

                // OnlyWithTimelineFilter
                onlyWithTimelineSwitchCompat.isChecked = viewState.isOnlyWithTimelineChecked

                // OnlyWithStatisticsFilter
                onlyWithStatisticsSwitchCompat.isChecked = viewState.isOnlyWithStatisticsChecked

                // TimeFilter
                timeFilterTodayTextView.setSelectedIfChanged(viewState.isTimeFilterTodaySelected)
                // Each chip's selected flag comes from its own viewState field, so the view model
                // alone decides which period is highlighted.
                timeFilterFor2hTextView.setSelectedIfChanged(viewState.isTimeFilterFor2hSelected)
                timeFilterFor6hTextView.setSelectedIfChanged(viewState.isTimeFilterFor6hSelected)
                timeFilterFor12hTextView.setSelectedIfChanged(viewState.isTimeFilterFor12hSelected)
                timeFilterFor24hTextView.setSelectedIfChanged(viewState.isTimeFilterFor24hSelected)
                timeFilterFor3dTextView.setSelectedIfChanged(viewState.isTimeFilterFor3dSelected)
                timeFilterForWeekTextView.setSelectedIfChanged(viewState.isTimeFilterForWeekSelected)

                // show/hide filters
                onlyWithStatisticsTextView.setVisibleOrGone(viewState.isOnlyWithStatisticsVisible)
                // The row's text, icon and switch are switched together from the same flag, so a
                // row is shown or hidden as a whole; the same holds for the timeline and
                // configure-sports rows below.
                onlyWithStatisticsImageView.setVisibleOrGone(viewState.isOnlyWithStatisticsVisible)
                onlyWithStatisticsSwitchCompat.setVisibleOrGone(viewState.isOnlyWithStatisticsVisible)

                onlyWithTimelineTextView.setVisibleOrGone(viewState.isOnlyWithTimelineVisible)
                onlyWithTimelineImageView.setVisibleOrGone(viewState.isOnlyWithTimelineVisible)
                onlyWithTimelineSwitchCompat.setVisibleOrGone(viewState.isOnlyWithTimelineVisible)

                // The configure-sports row has no switch; its text, icon and chevron follow one
                // flag.
                configureSportsTextView.setVisibleOrGone(viewState.isConfigureSportsVisible)
                configureSportsImageView.setVisibleOrGone(viewState.isConfigureSportsVisible)
                configureSportsChevronView.setVisibleOrGone(viewState.isConfigureSportsVisible)
            }
        }
    }

    /**
     * createBinding always returns an ElteRelBinding, so this cast holds, and it smart-casts
     * viewBinding for the rest of the method. Setting isChecked to the value a switch already has
     * does not call CompoundButton listeners, so the observer only re-enters these lambdas when a
     * value actually changes.
     */
    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        viewBinding as ElteRelBinding

        // MatchTypeFilter
        viewBinding.onlyLiveTextView.setOnClickAction(FirstSwitchToggleClickListener(viewBinding))
        // The boolean is mapped to a match type: checked gives ONLY_LIVE, unchecked gives ALL.
        // Only the draft in filterState changes; nothing reaches the repository until show is
        // pressed.
        viewBinding.onlyLiveSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            val filter = if (isChecked) MatchTypeFilter.ONLY_LIVE else MatchTypeFilter.ALL
            val filterState = viewModel.filterState
            filterState.value = filterState.value.changeMatchTypeFilter(filter)
        }

        // HideCompletedFilter
        viewBinding.hideCompletedTextView.setOnClickAction(SecondSwitchToggleClickListener(viewBinding))
        // Writes the new hide-completed value into the draft filter.
        viewBinding.hideCompletedSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            val filterState = viewModel.filterState
            filterState.value = filterState.value.changeHideCompleted(isChecked)
        }

        // OnlyWithVideoFilter
        viewBinding.onlyWithVideoTextView.setOnClickAction(ThirdSwitchToggleClickListener(viewBinding))
        // Besides updating the draft, this sends a FilterVideoClickEvent tagged with the
        // FAVOURITES screen and the new value. It runs on every actual change, whether that comes
        // from the switch, its label or the observer.
        viewBinding.onlyWithVideoSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            val filterViewModel = viewModel
            val filterState = filterViewModel.filterState
            filterState.value = filterState.value.changeOnlyWithVideo(isChecked)
            filterViewModel.appReport.onReportReady(FilterVideoClickEvent(Screen.FAVOURITES, isChecked))
        }

        // OnlyWithTimelineFilter
        viewBinding.onlyWithTimelineTextView.setOnClickAction(FourthSwitchToggleClickListener(viewBinding))
        viewBinding.onlyWithTimelineSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            val filterState = viewModel.filterState
            val value = filterState.value
            // The timeline flag is written only when the draft is an ElteRel.Full, through a
            // data-class copy; for any other ElteRel value, filterState is left as it was.
            if (value is ElteRel.Full) {
                filterState.value = value.copy(onlyWithTimeline = isChecked)
            }
        }

        // OnlyWithStatisticsFilter
        viewBinding.onlyWithStatisticsTextView.setOnClickAction(FifthSwitchToggleClickListener(viewBinding))
        viewBinding.onlyWithStatisticsSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            val filterState = viewModel.filterState
            val value = filterState.value
            // Same rule as for the timeline flag: the statistics flag is only copied into an
            // ElteRel.Full draft.
            if (value is ElteRel.Full) {
                filterState.value = value.copy(onlyWithStatistics = isChecked)
            }
        }

        // apply
        viewBinding.showButton.setOnClickAction {
            // Commits the draft by assigning it to the repository's filter, then dismisses through
            // navigation. This is the only place in the fragment where filterState reaches the
            // repository.
            val filterViewModel = viewModel
            val value = filterViewModel.filterState.value
            filterViewModel.elteRelRepository.filter = value
            filterViewModel.navigate(DismissDialogNavCmd())
        }

        // reset
        viewBinding.resetButton.setOnClickAction {
            val filterViewModel = viewModel
            // Resets through the repository instead of writing the draft; filterState itself is
            // not touched here before the dialog is dismissed.
            filterViewModel.elteRelRepository.reset()
            filterViewModel.navigate(DismissDialogNavCmd())
        }

        // close
        viewBinding.closeButton.setOnClickAction {
            // Dismisses directly, without a navigation command and without touching the
            // repository. The allowing-state-loss variant does not throw if the fragment state has
            // already been saved.
            dismissAllowingStateLoss()
        }

        // TimeFilters
        viewBinding.timeFilterTodayTextView.setOnClickAction {
            // The today chip uses an inline lambda while the other chips use the listener classes
            // above; all of them make the same selectTimeFilter call.
            viewModel.selectTimeFilter(TimeFilter.TODAY)
        }
        // Each listener gets this fragment so it can read viewModel when clicked.
        viewBinding.timeFilterFor2hTextView.setOnClickAction(Filter2hClickListener(this))
        viewBinding.timeFilterFor6hTextView.setOnClickAction(Filter6hClickListener(this))
        viewBinding.timeFilterFor12hTextView.setOnClickAction(Filter12hClickListener(this))
        viewBinding.timeFilterFor24hTextView.setOnClickAction(Filter24hClickListener(this))
        viewBinding.timeFilterFor3dTextView.setOnClickAction(Filter3dClickListener(this))
        viewBinding.timeFilterForWeekTextView.setOnClickAction(FilterWeekClickListener(this))

        // sports
        viewBinding.configureSportsTextView.setOnClickAction(ConfigureSportsClickListener(this))
    }

    /**
     * Clears the sheet background so only the layout's own drawing shows, and forces the sheet
     * fully open.
     */
    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state  = BottomSheetBehavior.STATE_EXPANDED
        // BottomSheetBehavior rejects a half-expanded ratio of 0 or 1 or beyond, so a value just
        // under 1 keeps the half-expanded height next to full height.
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f
        // Sets the expanded state again once the view's message queue runs, after the assignment
        // above has been applied before the sheet is attached and laid out.
        bottomSheetView.post {
            bottomSheetBehavior.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
