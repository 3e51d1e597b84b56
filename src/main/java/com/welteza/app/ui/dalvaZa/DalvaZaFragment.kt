/*
 * Shows a leaderboard screen for a chosen day. It builds its view binding by hand, fills a header
 * and a leader list from view-model LiveData, and lets the user pick a day within a configured
 * range. Data flows from the DalvaZaViewModel observers in bindComponents into the binding.
 * Clicks, wired in onBindingCreated, go back to the view model as actions or navigation commands.
 * The selected day lives in viewModel.dalvaZaState.selectedNumber, which the date picker callback,
 * leader selection and the nav-action reload all read, and a new day is loaded through
 * loadForDate.
 */
package com.welteza.app.ui.dalvaZa

import androidx.viewbinding.ViewBindings
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ixreren.IxreRenFragmentArgs
import pelbevo.DalvaZaInfoClick
import pelbevo.DalvaZaLeaderClick
import pelbevo.DalvaZaRefreshClick
import pelbevo.DalvaZaRulesClick
import pelbevo.DalvaZaViewModel
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.bet.R
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DalvaZaEventsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.contract.BetCurrencyFormatter
import app.ui.binding.DalvaZaBinding
import datepicker.DatePickerDialogs.showDatePicker
import app.dalvaza.listener.DalvaZaLeaderCallback
import app.ui.toolbar.ToolbarController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar7.AbstractToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.formatAmountString
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.startOfDay
import app.util.withCurrencySymbol

class DalvaZaFragment : DrawerColorFragment<DalvaZaBinding>(),
        NavActionHandler,
        DalvaZaLeaderCallback {

    /**
     * Parsed from the fragment arguments on first access only; it supplies ixreRenBundle below.
     */
    private val args: IxreRenFragmentArgs by lazy {
        IxreRenFragmentArgs.fromBundle(safeArguments)
    }
    /**
     * Start of day of the configured start time; it is the lower bound for the clamp of the
     * picker's opening date and is passed to the picker as well.
     */
    private val minBet: Long by lazy {
        settings.localeConfig.additionalInfoSettings.dalvaZaSettings.startTime.startOfDay()
    }
    /**
     * Start of day of the configured end time; it is the upper bound for the same clamp and is
     * also passed to the picker.
     */
    private val maxBet: Long by lazy {
        settings.localeConfig.additionalInfoSettings.dalvaZaSettings.endTime.startOfDay()
    }
    /**
     * Created with the fragment rather than with the view, so the same adapter is reattached if
     * the view is rebuilt; this fragment is passed in as the leader callback.
     */
    private val leadersAdapter = FlexibleItemAdapter(this)

    val viewModel: DalvaZaViewModel by viewModel()
    private val currenciesHelper: BetCurrencyFormatter by inject()

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.BEST_EXPRESS

    /**
     * Posts navigation to a leader's events, pairing the day currently held in the view-model
     * state with the leader's own number.
     */
    override fun onLeaderSelected(leader: DalvaZaLeader) {
        val number = viewModel.dalvaZaState.selectedNumber
        viewModel.postNavCommand(DalvaZaEventsNavCmd(number, leader.number))
    }

    /**
     * A failed lookup leaves the run block early and falls through to the exception, while success
     * returns straight out of createBinding from inside the inline run, so the throw is reached
     * only when a view is missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DalvaZaBinding {
        val view = inflater.inflate(R.layout.fragment_best_express, container, false)
        // Every required child is looked up in turn; the first missing one is reported
        var missingId = R.id.app_bar_layout
        run {
            // Some views, like this app bar, are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout? == null) return@run
            missingId = R.id.best_express_toolbar
            val dalvaZaToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.best_express_toolbar) ?: return@run
            missingId = R.id.coordinator_layout
            if (ViewBindings.findChildViewById(view, R.id.coordinator_layout) as CoordinatorLayout? == null) return@run
            missingId = R.id.date_button
            val dateButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.date_button) ?: return@run
            missingId = R.id.date_label_text_view
            if (ViewBindings.findChildViewById(view, R.id.date_label_text_view) as AppCompatTextView? == null) return@run
            missingId = R.id.date_value_text_view
            val dateValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_value_text_view) ?: return@run
            missingId = R.id.leaders_recycler_view
            val leadersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.leaders_recycler_view) ?: return@run
            missingId = R.id.my_position_button
            val myPositionButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.my_position_button) ?: return@run
            missingId = R.id.my_position_coefficient_text_view
            val myPositionCoefficientTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.my_position_coefficient_text_view) ?: return@run
            missingId = R.id.my_position_number_label_text_view
            if (ViewBindings.findChildViewById(view, R.id.my_position_number_label_text_view) as AppCompatTextView? == null) return@run
            missingId = R.id.my_position_number_value_text_view
            val myPositionNumberValueTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.my_position_number_value_text_view) ?: return@run
            missingId = R.id.my_position_prize_text_view
            val myPositionPrizeTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.my_position_prize_text_view) ?: return@run
            missingId = R.id.prize_fund_label_text_view
            if (ViewBindings.findChildViewById(view, R.id.prize_fund_label_text_view) as AppCompatTextView? == null) return@run
            missingId = R.id.prize_fund_value_text_view
            val prizeFundValueTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.prize_fund_value_text_view) ?: return@run
            // The inflated root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException instead of the missing-view error.
            val rootView = view as FrameLayout
            missingId = R.id.rules_button
            val rulesButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rules_button) ?: return@run
            missingId = R.id.toolbar_container
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container) ?: return@run
            missingId = R.id.toolbar_right_barrier
            if (ViewBindings.findChildViewById(view, R.id.toolbar_right_barrier) as Barrier? == null) return@run
            return DalvaZaBinding(
                rootView,
                dalvaZaToolbar,
                dateButton,
                dateValueTextView,
                leadersRecyclerView,
                myPositionButton,
                myPositionCoefficientTextView,
                myPositionNumberValueTextView,
                myPositionPrizeTextView,
                prizeFundValueTextView,
                rulesButton,
                toolbarContainer
            )
        }
        // The id recorded last is turned into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; a
        // null LiveData adds no observer, and a null value or a missing binding is ignored.
        viewModel.stateState?.observe(viewLifecycleOwner) { headerData ->
            if (headerData != null) {
                binding?.run {
                    val prizeInfo = headerData.prizeInfo
                    dateValueTextView.setTextIfChanged(headerData.dateText)
                    // The rules button and the my-position button get opposite flags, so the
                    // header switches between them on isMyPosition.
                    rulesButton.setVisibleOrGone(!prizeInfo.isMyPosition)
                    myPositionButton.setVisibleOrGone(prizeInfo.isMyPosition)
                    myPositionPrizeTextView.setTextIfChanged(prizeInfo.prize)
                    myPositionPrizeTextView.setVisibleOrGone(prizeInfo.hasPrize)
                    myPositionCoefficientTextView.setTextIfChanged(prizeInfo.coefficient)
                    myPositionNumberValueTextView.setTextIfChanged(prizeInfo.number)
                }
            }
        }

        viewModel.leadersState?.observe(viewLifecycleOwner) {
            // Null lists are skipped, so the adapter keeps the items it last had.
            if (it != null) {
                leadersAdapter.setItems(it)
            }
        }

        viewModel.dateState?.observe(viewLifecycleOwner) { date ->
            if (date == null) return@observe

            // Clamps the emitted date into the configured range before opening the picker; with
            // minBet 100 and maxBet 200, a date of 250 opens at 200, 50 opens at 100 and 150
            // stays.
            val dateSafe = when {
                date > maxBet -> maxBet
                date < minBet -> minBet
                else          -> date
            }

            showDatePicker(context, dateSafe, maxBet, minBet) { number ->
                val state = viewModel.dalvaZaState
                // Only a different day is stored and loaded, so confirming the day already
                // selected triggers no reload.
                if (number != state.selectedNumber) {
                    state.selectedNumber = number
                    viewModel.loadForDate(number)
                }
            }
        }

    }

    override fun onBindingCreated(binding: DalvaZaBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The prize fund text is set once from settings: the value is turned into a string,
        // formatted as an amount and given the rub currency symbol.
        val prizeFund = settings.localeConfig.additionalInfoSettings.dalvaZaSettings.version
        binding.prizeFundValueTextView.text =
                prizeFund.toString().formatAmountString().withCurrencySymbol(currenciesHelper.rubCurrency, false)

        binding.leadersRecyclerView.run {
            adapter = leadersAdapter
            layoutManager = WrappedLinearLayoutManager(this@DalvaZaFragment.context)
        }

        binding.dateButton.setOnClickAction(DalvaZaRefreshClick(this))
        binding.rulesButton.setOnClickAction(DalvaZaRulesClick(this))
        binding.myPositionButton.setOnClickAction(DalvaZaLeaderClick(this))

        // The info handler is set only when the status bar controller is an AbstractToolbar with a
        // right image; otherwise no click action is attached.
        val toolbar = statusBarController as? AbstractToolbar
        toolbar?.rightImage?.setOnClickAction(DalvaZaInfoClick(this))
    }

    override fun createNavigationController(activity: FragmentActivity,
                                            binding: DalvaZaBinding): ToolbarController {
        // The toolbar is placed in the binding's toolbar container, takes its title from the
        // string resource and shows the info icon on the right.
        return AbstractToolbar.ToolbarFactory.create(
            titleTW = R.string.best_express.toTextWrapper(),
            activity = activity,
            rightImageRes = R.drawable.ic_info_circle,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle
        )
    }

    override fun onNavAction(action: NavAction) {
        // The trailing block reloads data for the currently selected day; the code and this
        // fragment are handed to handleNavAction unchanged.
        handleNavAction(action, 4100, this) {
            viewModel.loadForDate(viewModel.dalvaZaState.selectedNumber)
        }
    }

    /**
     * The toolbar container and the toolbar take their backgrounds from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: DalvaZaBinding) =
            createViewBackgrounds(arrayOf<View>(binding.toolbarContainer, binding.dalvaZaToolbar), config)
}
