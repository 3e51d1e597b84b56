/*
 * Shows live matches: a horizontal strip of sports, a pager of match pages, filter chips, banners
 * and a toolbar with search and balance buttons. onBindingCreated wires the views, adapters and
 * click listeners, and bindComponents observes LiveMatchesViewModel and pushes its page and
 * toolbar items into pageAdapter and sportsAdapter. Sport taps, toolbar taps and nav actions are
 * forwarded to the view model. A nav action sets needsReload, so the next loading state forces
 * both lists to be resubmitted. The references tied to the view are dropped in onDestroyView.
 */
package com.welteza.app.ui.liveFlow

import adapter.FlexibleItemAdapter
import adapter.FlexiblePageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.balance.BannersViewModel
import app.ui.dialogs.BannerListController
import app.ui.dialogs.ListObserver
import callbacks2.ActionListener
import callbacks2.EventListener
import com.welteza.app.bet.R
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentLiveBinding
import app.livematches.FilterVideoToggleListener
import app.livematches.HideOrdinarClickListener
import app.livematches.LiveFragmentArgs
import app.livematches.LiveMatchesViewModel
import app.livematches.PageSwipeCallback
import app.livematches.ResetFilterClickListener
import app.livematches.SearchMatchesClickListener
import app.livematches.StatisticsFilterToggleListener
import app.toolbar3.BaseToolbar
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction as processNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.stake.view.Reloadable
import model.Sport
import app.analytics2.PromoEvent
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.animateLayoutDefault
import app.util.disableOverScrollBelowApi31
import app.util.notifyBackPressedFragments
import app.util.scrollToTopIfNotEmpty
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class LiveFragment :
    DrawerColorFragment<FragmentLiveBinding>(),
    Reloadable,
    EventListener, ActionListener,
    NavActionHandler {

    /**
     * Parsed from safeArguments on first use; its sportId seeds the view model and its bundle
     * feeds ixreRenBundle.
     */
    private val args by lazy { LiveFragmentArgs.fromBundle(safeArguments) }

    /**
     * Koin builds the view model with args.sportId as its parameter, so the sport to show is fixed
     * when the fragment is created.
     */
    internal val viewModel: LiveMatchesViewModel by viewModel { parametersOf(args.sportId) }

    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * Banner state for Screen.MAIN with BannerDisplay.LIVE; getComponents returns it, while
     * viewModel is the root component.
     */
    private val viewModel2: BannersViewModel by viewModel { parametersOf(Screen.MAIN, BannerDisplay.LIVE) }

    /**
     * Created once per fragment instance, so it survives view recreation, unlike the nullable
     * fields below.
     */
    private val sportsAdapter = FlexibleItemAdapter(this)
    private var toolbar2: BaseToolbar? = null
    private var bannersController: BannerListController? = null
    private var pageAdapter: FlexiblePageAdapter? = null

    /**
     * hideOrdinarUi runs whether or not the sport was selected; child fragments are told about a
     * back press only when selectSport returns false.
     */
    override fun onEvent(sport: Sport) {
        val selected = viewModel.selectSport(PromoEvent.Source.BY_CLICK, sport)
        hideOrdinarUi()
        if (!selected) {
            childFragmentManager.notifyBackPressedFragments()
        }
    }

    override fun onTap() {
        viewModel.postNavCommand(navCmd = ConfigureSportsNavCmd())
    }

    /**
     * Uses the bundle from the arguments and falls back to IxreRenBundle.liveMatches when none was
     * passed.
     */
    override val ixreRenBundle: IxreRenBundle
        get() {
            val initialBundle = args.ixreRenBundle
            return initialBundle ?: IxreRenBundle.liveMatches
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveBinding =
        FragmentLiveBinding.inflate(inflater, container, false)

    override fun getComponents(): List<BaseViewModel> {
        return listOf(viewModel2)
    }

    override fun getScreen(): Screen
        = Screen.LIVE_MATCHES

    /**
     * Uses id 0 when no sport is selected yet, so the colors come from findSportUIModel(0).
     */
    override val colorConfig2: ColorConfig
        get() {
            val theme = findSportUIModel(viewModel.selectedSportLiveData.value?.id ?: 0).sportColor.theme
            return ColorConfig(theme.primaryColor, theme.primaryDarkColor)
        }

    /**
     * Drops the references to the toolbar, banners and pager adapter so they are not kept after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbar2 = null
        bannersController = null
        pageAdapter = null
    }

    override fun bindComponents() {
        super.bindComponents()
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe
            // A pending reload request is consumed only by a loading state
            val forceReload = vs.isLoading && viewModel.needsReload.also { viewModel.needsReload = false }
            // Both lists get the same forceReload. With needsReload true and isLoading false, &&
            // skips the right side, so the flag stays set until a loading state arrives and
            // consumes it.
            vs.pageViewItems.submit(pageAdapter, forceReload, binding?.matchesViewPager)
            vs.toolbarViewItems.submit(sportsAdapter, forceReload, binding?.sportsRecyclerView)
        }
        // Any change of the selected sport recolors the screen through colorConfig2.
        viewModel.selectedSportLiveData.observe(viewLifecycleOwner) {
            animateColors()
        }
        viewModel.liveFilterLiveData.observe(viewLifecycleOwner) { liveMatches ->
            liveMatches ?: return@observe
            binding?.run {
                videoFilterChip.setModelIfChanged(liveMatches.videoModel)
                statisticsFilterChip.setModelIfChanged(liveMatches.statisticsModel)

                // The layout animation runs only when setVisibleOrGone returns true.
                if (resetFiltersButton.setVisibleOrGone(liveMatches.isSelected)) {
                    // No layout animation right after the view was created
                    if ((System.currentTimeMillis() - viewCreatedAt) > 500)
                        filtersContainer.animateLayoutDefault()
                }
            }
        }
        // Text and visibility of the balance button follow the coordinator's state; nothing
        // changes while toolbar2 is null.
        viewModel.liveMatchesCoordinator.viewState.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe

            toolbar2?.balanceButton?.setBalance(vs.balanceButtonText)
            toolbar2?.balanceButton.setVisibleOrGone(vs.isEnabled)
        }

        // Banners are observed only if bannersController already exists when bindComponents runs.
        bannersController?.run {
            viewModel.banners.observe(fragment.viewLifecycleOwner, ListObserver(this))
        }
    }

    override fun onBindingCreated(binding: FragmentLiveBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.run {
            sportsRecyclerView.apply {
                disableOverScrollBelowApi31()
                // A horizontal layout manager for the sport strip.
                layoutManager = WrappedLinearLayoutManager(
                    context = this@LiveFragment.context,
                    orientation = RecyclerView.HORIZONTAL,
                )
                adapter = sportsAdapter
            }

            videoFilterChip.setOnClickAction(FilterVideoToggleListener(this@LiveFragment))
            resetFiltersButton.setOnClickAction(ResetFilterClickListener(this@LiveFragment))
            statisticsFilterChip.setOnClickAction(StatisticsFilterToggleListener(this@LiveFragment))

            // Seeded with the current page items when a view state already exists, so a recreated
            // view shows its pages before the next emission; otherwise it starts empty.
            val pageAdapter = FlexiblePageAdapter(
                this@LiveFragment,
                items = viewModel.viewStateLiveData.value?.pageViewItems?.items ?: emptyList()
            )

            // toolbar2 is set in createNavigationController; if it is still null here, the search
            // and balance buttons get no listeners.
            toolbar2?.apply {
                searchButton?.setOnClickAction(SearchMatchesClickListener(this@LiveFragment))
                balanceButton?.setOnClickAction(HideOrdinarClickListener(this@LiveFragment))
            }

            bannersController = BannerListController(
                fragment = this@LiveFragment,
                viewModel = viewModel2,
                recyclerView = bannersRecyclerView,
            )

            matchesViewPager.apply {
                adapter = pageAdapter
                disableOverScrollBelowApi31()
            }
            // Stored in the field so the view state observer can submit pages into this same
            // adapter.
            this@LiveFragment.pageAdapter = pageAdapter
            // The swipe callback gets the same adapter the pager uses.
            matchesViewPager.registerOnPageChangeCallback(
                PageSwipeCallback(
                    adapter = pageAdapter,
                    fragment = this@LiveFragment
                )
            )
        }
    }

    /**
     * Child fragments are notified even when there is no binding; the app bar expansion, strip
     * scroll and banner reload run only while the view exists.
     */
    override fun reload() {
        childFragmentManager.notifyBackPressedFragments()

        val binding = binding ?: return
        binding.run {
            appBarLayout.setExpanded(true, true)

            sportsRecyclerView.scrollToTopIfNotEmpty()
        }

        bannersController?.reload()
    }

    /**
     * The toolbar is kept in toolbar2 for the balance and search buttons.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: FragmentLiveBinding): ToolbarController {
        val title = R.string.live.toTextWrapper()
        val toolbar = BaseToolbar.Factory2.create(
            titleTW = title,
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle
        )
        toolbar2 = toolbar
        return toolbar
    }

    /**
     * needsReload is set before the repository reload starts, so the loading state that follows
     * forces a full resubmit of pages and sports.
     */
    override fun onNavAction(action: NavAction) {
        processNavAction(action, 4100, this) {
            viewModel.needsReload = true
            viewModel.liveSportsRepository.reload()
            hideOrdinarUi()
        }
    }

    /**
     * The toolbar container and the sport strip take the primary color of the selected sport's
     * theme.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentLiveBinding): List<ColorChanger.Model.ViewBackground> =
        binding.run {
            listOf(
                ColorChanger.Model.ViewBackground(toolbarContainer, config.primaryColor),
                ColorChanger.Model.ViewBackground(sportsRecyclerView, config.primaryColor)
            )
        }
}
