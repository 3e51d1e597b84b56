/*
 * Shows the line screen: a list of sports and championships, a row of time-filter chips and a
 * toolbar with search, balance and refresh buttons. State lives in `LineViewModel`. Three LiveData
 * streams feed the chips, the list adapter and the toolbar balance. Taps on chips and toolbar
 * buttons become click actions that carry this fragment. List callbacks (`onEvent`, `onBetAction`,
 * `onTap`) go back to the view model as filter toggles, reports or navigation commands. The
 * `toolbar` reference is stored when the navigation controller is created and cleared when the
 * view is destroyed, and every use of it is a safe call.
 */
package com.welteza.app.ui.lineFlow

import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.toolbar3.BaseToolbar
import app.uicore.DrawerColorFragment
import callbacks2.ActionListener
import callbacks2.EventListener
import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.FilterChipsBinding
import app.analytics2.ClickChampEvent
import kotlinx.coroutines.launch
import app.filter.HideOrdinarClick
import app.filter.LineFragmentArgs
import app.filter.LineRefreshClick
import app.filter.LineViewModel
import app.filter.SearchMatchesClick
import app.filter.TimeFilter12hClick
import app.filter.TimeFilter24hClick
import app.filter.TimeFilter2hClick
import app.filter.TimeFilter3dClick
import app.filter.TimeFilter6hClick
import app.filter.TimeFilterTodayClick
import app.filter.TimeFilterWeekClick
import app.listeners3.BetActionListener
import adapter.FlexibleItemAdapter
import model.Championship
import model.Sport
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.stake.view.Reloadable
import app.util.disableOverScrollBelowApi31
import app.util.scrollToTopIfNotEmpty
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class LineFragment : DrawerColorFragment<FilterChipsBinding>(),
    NavActionHandler,
    Reloadable,
    EventListener,
    ActionListener,
    BetActionListener
{

    // Parsed from the arguments bundle on first access. `requireArguments()` throws if the
    // fragment has no arguments.
    private val navArgs: LineFragmentArgs by lazy { LineFragmentArgs.fromBundle(requireArguments()) }
    // Built with this fragment, which implements the listener interfaces declared above.
    val adapter = FlexibleItemAdapter(this)

    // Koin resolves the view model with the nav-arg `sportId` as a parameter, so first access also
    // parses `navArgs`.
    val viewModel: LineViewModel by viewModel { parametersOf(navArgs.sportId) }

    // Read from the nav args on every access rather than cached.
    override val ixreRenBundle: IxreRenBundle get() = navArgs.ixreRenBundle
    // Set only in `createNavigationController` and cleared in `onDestroyView`, so it never
    // outlives the fragment's view.
    var toolbar: BaseToolbar? = null

    // Toggles the sport's championships using the time filter currently stored in the filter
    // repository, not a filter held by this fragment.
    override fun onEvent(sport: Sport) {
        viewModel.toggleChampionships(
            sport.id,
            sport.name,
            viewModel.talleNixFilterRepository.getChampFilter().timeFilter,
            true,
        )
    }

    // The analytics report is sent before the navigation command, so the click is recorded even
    // though navigation leaves the screen.
    override fun onBetAction(sport: Sport, championship: Championship) {
        viewModel.appReport.onReportReady(
            ClickChampEvent(getScreen(), sport.id, championship.id, championship.name, sport.name)
        )
        viewModel.postNavCommand(TalleNixNavCmd(TalleNixParameters.forLine(sport, championship)))
    }

    override fun onTap() {
        viewModel.postNavCommand(ConfigureSportsNavCmd())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterChipsBinding {
        return FilterChipsBinding.inflate(inflater, container, false)
    }

    override fun getRootComponent() = viewModel

    override fun getScreen() = Screen.LINE_SPORTS

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after `super` so the toolbar button views are not held once the view is gone.
        toolbar = null
    }

    // All observers are bound to `viewLifecycleOwner`, and each ignores null emissions.
    override fun bindComponents() {
        super.bindComponents()

        viewModel.timeFilterLiveData.observe(viewLifecycleOwner) { models ->
            if (models == null) {
                return@observe
            }

            // Each chip updates only when its own model differs. If the binding is gone, nothing
            // is applied.
            binding?.apply {
                time2hFilterChip.setModelIfChanged(models.time2hModel)
                time3dFilterChip.setModelIfChanged(models.time3dModel)
                time6hFilterChip.setModelIfChanged(models.time6hModel)
                time12hFilterChip.setModelIfChanged(models.time12hModel)
                time24hFilterChip.setModelIfChanged(models.time24hModel)
                timeTodayFilterChip.setModelIfChanged(models.timeTodayModel)
                timeWeekFilterChip.setModelIfChanged(models.timeWeekModel)
            }
        }

        viewModel.lineItemsLiveData.observe(viewLifecycleOwner) { viewItems ->
            if (viewItems == null) {
                return@observe
            }
            // A pending scroll request is consumed once, only while the items are visible
            val isScrollToTop = if (viewItems.isVisible) {
                val lineViewModel = viewModel
                if (lineViewModel.pendingScrollRequest != null) {
                    lineViewModel.pendingScrollRequest = null
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // For example, a pending request that arrives while items are hidden survives until
            // the next visible emission, which then scrolls to top and clears it.
            viewItems.contentViewItems.submit(
                adapter,
                isScrollToTop,
                binding?.recyclerView
            )
        }

        viewModel.toolbarBalanceViewModel.viewState.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }

            // If the toolbar has not been created, both the balance text and its visibility update
            // are skipped.
            toolbar?.balanceButton?.setBalance(data.balanceButtonText)
            setVisibleOrGone(toolbar?.balanceButton, data.isEnabled)
        }
    }

    override fun onBindingCreated(binding: FilterChipsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            recyclerView.disableOverScrollBelowApi31()
            recyclerView.layoutManager = WrappedLinearLayoutManager(context)
            recyclerView.adapter = adapter

            // These are safe calls: the search and balance handlers attach only if `toolbar` is
            // already set when the binding is created.
            toolbar?.searchButton?.setOnClickAction(SearchMatchesClick(this@LineFragment))
            toolbar?.balanceButton?.setOnClickAction(HideOrdinarClick(this@LineFragment))

            // Each chip's click action receives this fragment, and the chip state is then redrawn
            // from `timeFilterLiveData`.
            time3dFilterChip.setOnClickAction(TimeFilter3dClick(this@LineFragment))
            time2hFilterChip.setOnClickAction(TimeFilter2hClick(this@LineFragment))
            time6hFilterChip.setOnClickAction(TimeFilter6hClick(this@LineFragment))
            time12hFilterChip.setOnClickAction(TimeFilter12hClick(this@LineFragment))
            time24hFilterChip.setOnClickAction(TimeFilter24hClick(this@LineFragment))
            timeWeekFilterChip.setOnClickAction(TimeFilterWeekClick(this@LineFragment))
            timeTodayFilterChip.setOnClickAction(TimeFilterTodayClick(this@LineFragment))
        }
    }

    // Resets both scroll containers. The recycler scrolls only if it has items, and the scroll
    // view jumps to the origin.
    override fun reload() {
        binding?.recyclerView?.scrollToTopIfNotEmpty()
        binding?.scrollView?.scrollTo(0, 0)
    }

    override fun createNavigationController(activity: FragmentActivity, binding: FilterChipsBinding): ToolbarController {
        // Creates the toolbar in `toolbarContainer`, wires the refresh button, and keeps the
        // instance for the balance and search handling.
        return BaseToolbar.Factory2.create(R.string.line.toTextWrapper(), activity, binding.toolbarContainer, ixreRenBundle).apply {
            refreshButton.setOnClickAction(LineRefreshClick(this@LineFragment))
            toolbar = this
        }
    }

    override fun onNavAction(action: NavAction) {
        // The block reads the time filter before cancelling anything. It then empties the
        // championship list and cancels any running sports job before starting a new one, so only
        // one sports load is tracked in `sportsLoadJob`.
        action.handleNavAction(4100, this) {
            val lineViewModel = viewModel
            val timeFilter = lineViewModel.talleNixFilterRepository.getChampFilter().timeFilter
            lineViewModel.cancelLoadJobs()
            lineViewModel.championshipsListStateFlow.value = emptyList()
            lineViewModel.sportsLoadJob?.cancel()
            lineViewModel.sportsLoadJob = lineViewModel.launch { lineViewModel.loadSports(timeFilter) }
        }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FilterChipsBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container receives the configured background color.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }
}
