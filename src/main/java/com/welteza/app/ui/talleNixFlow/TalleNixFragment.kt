/*
 * Shows a list of championship matches with time and video filter chips, a reset-filters button,
 * pull-to-refresh and a toolbar whose variant depends on the parameters and on the host activity.
 * The navigation arguments are read lazily, passed through check(settings) and handed to
 * TalleNixViewModel through Koin. A second view model handles favourite toggling. bindComponents
 * ties the view models' LiveData to the adapter, chips, toolbar titles, refresh indicator, colours
 * and balance button. onBindingCreated wires click and scroll listeners onto views, and the stored
 * toolbar references are dropped again in onDestroyView.
 */
package com.welteza.app.ui.talleNixFlow

import app.main2.DrawerHost as BetSettings
import app.main2.MainFlowHost as FragmentActivityStub
import app.analytics2.ClickMatchEvent as ChampMatchClickEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.uicore.DrawerColorFragment
import app.uicore.BaseViewModel
import app.ui.tallenix.TalleNixFragmentArgs
import app.ui.tallenix.TalleNixRefreshListener
import app.ui.tallenix.TalleNixViewModel
import app.ui.tallenix.ChampScrollListener
import app.ui.tallenix.ChampTitleScrollListener
import app.ui.tallenix.HideOrdinarAltClickListener
import app.ui.tallenix.HideOrdinarClickListener
import app.ui.tallenix.OpenTimeFilterClickListener
import app.ui.tallenix.ResetFiltersClickListener
import app.ui.tallenix.SearchMatchesAltClickListener
import app.ui.tallenix.SearchMatchesClickListener
import app.ui.tallenix.ToggleTimeFilterClickListener
import app.ui.tallenix.ToggleVideoFilterClickListener
import app.toolbar.BottomMenuToolbar as BalanceBottomToolbar
import app.toolbar.BurgerMenuToolbar as BalanceBurgerToolbar
import app.toolbar.FragmentActivityToolbar
import app.toolbar.ToolbarBase
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.InteractionType
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.MatchChain
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.asMatchChain4
import com.welteza.app.model.check
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.ui.talleNixFlow.TalleNixViewState.ToolbarState.Champ as ChampTitleState
import com.welteza.app.ui.talleNixFlow.TalleNixViewState.ToolbarState.SportAndChamp as SportAndChampState
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.balance.FavouriteMatchesViewModel
import databinding.FragmentChampMatchesBinding
import model.Match
import app.util.animateLayoutDefault
import app.util.applyRefreshColors as applySwipeRefreshColors
import com.welteza.app.model.Resource
import model.ChampionshipMatches
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import callbacks2.Action
import callbacks2.AnimationResolver
import callbacks2.CouponListener
import callbacks2.ValueListener
import app.stake.view.MatchListAdapter
import app.stake.view.Reloadable
import app.stake.view.ScrollToItemHelper
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toolbar.ActivityToolbar
import toolbar.BaseToolbar
import toolbar.BottomMenuToolbar
import toolbar.BurgerMenuToolbar
import app.ui.toolbar.ToolbarController
import app.analytics3.LiveService

class TalleNixFragment :
    DrawerColorFragment<FragmentChampMatchesBinding>(),
    ValueListener,
    CouponListener,
    NavActionHandler,
    Reloadable,
    Action,
    AnimationResolver {

    /**
     * Parsed from requireArguments() on first access, which throws if the fragment was created
     * without an arguments bundle.
     */
    private val navArgs: TalleNixFragmentArgs by lazy { TalleNixFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Built at construction with the fragment as its listener, so the same adapter instance is
     * reattached each time the view is recreated.
     */
    internal val adapter = MatchListAdapter(this)

    /**
     * Computed once and then shared by view model creation, analytics, toolbar selection and
     * scroll listener selection, so all of them see the same checked parameters.
     */
    private val champParameters: TalleNixParameters by lazy { navArgs.talleNixParameters.check(settings) }

    /**
     * Koin injects the checked parameters into the view model, so champParameters is resolved the
     * first time the view model is touched.
     */
    internal val viewModel: TalleNixViewModel by viewModel {
        parametersOf(champParameters)
    }

    /**
     * Scoped with Screen.CHAMP_MATCHES and registered through getComponents; resolve uses it to
     * toggle favourites.
     */
    private val matchClickViewModel: FavouriteMatchesViewModel by viewModel {
        parametersOf(Screen.CHAMP_MATCHES)
    }

    /**
     * createNavigationController sets at most one of these two, depending on isSingleSport, so
     * every use goes through a safe call and does nothing for the other variant.
     */
    private var multiSportToolbar: ToolbarBase? = null
    private var singleSportToolbar: BaseToolbar? = null

    /**
     * Clearing both references keeps the fragment from holding toolbar views after its view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        multiSportToolbar = null
        singleSportToolbar = null
    }

    /**
     * The colour comes from the sport id in the first element of the current sportAndChampLive
     * value. Before that value arrives it is null, so the bundle's initialColorConfig is used, and
     * getDefaultColorConfig() is the last fallback.
     */
    override val colorConfig2: ColorConfig
        get() = viewModel.sportAndChampLive.value
            ?.first
            ?.let { findSportUIModel(it.id).sportColor.theme }
            ?.let { ColorConfig(it.primaryColor, it.primaryDarkColor) }
            ?: ixreRenBundle.initialColorConfig
            ?: getDefaultColorConfig()

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    /**
     * Hides the hideOrdinar UI first and then returns the favourite-toggle result, passing 0L and
     * InteractionType.CLICK.
     */
    override fun resolve(match: Match): AnimationResolver.Result {
        hideOrdinarUi()
        return matchClickViewModel.toggleFavourite(match, 0L, InteractionType.CLICK)
    }

    /**
     * The match chain is built from the time filter flow's current value, read as a resource of
     * championship lists. A null value yields null data for asMatchChain4. After navigating, the
     * click is reported together with the filter's current time filter and video-only flag.
     */
    override fun onValue(match: Match) {
        val viewModel = viewModel
        val chain: MatchChain = (viewModel.talleNixRepository.getTimeFilterFlow().value as Resource<List<ChampionshipMatches>>?)?.data.asMatchChain4()
        viewModel.navigate(MatchNavCmd(match, match.id, viewModel.screen, chain))

        val filter: TalleNixFilter = viewModel.talleNixFilterRepository.getChampFilter()
        val timeFilter: TimeFilter = filter.timeFilter
        val lightMatch = match.toLightMatch()
        val onlyWithVideo = filter.onlyWithVideo
        viewModel.appReport.report(ChampMatchClickEvent(viewModel.screen, lightMatch, timeFilter, onlyWithVideo))
    }

    /**
     * The stake goes to the view model first, and only then is the hideOrdinar UI hidden.
     */
    override fun onStake(stakeModel: StakeModel) {
        viewModel.proceedStakeModel(stakeModel)
        hideOrdinarUi()
    }

    /**
     * The view model's result for the coupon item is handed to handleStakeResult from the base
     * class.
     */
    override fun onCouponItem(couponItemState: CouponItemState) {
        handleStakeResult(viewModel.proceedCouponItem(couponItemState))
    }

    override fun onClear() {
        viewModel.dismissStakeFlow()
    }

    /**
     * Clears every champ filter in the repository and closes the hideOrdinar UI.
     */
    override fun run() {
        viewModel.talleNixFilterRepository.reset()
        hideOrdinarUi()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChampMatchesBinding {
        return FragmentChampMatchesBinding.inflate(inflater, container, false)
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getComponents(): List<BaseViewModel> = listOf(matchClickViewModel)

    override fun getScreen(): Screen = Screen.CHAMP_MATCHES

    /**
     * The page type comes from the live flags of the entries: none gives ELSE, all live gives LIVE
     * and none live gives LINE. A mix also gives ELSE; for example, two entries with one live and
     * one not produce ELSE.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        val pageType = with(champParameters.entries) {
            when {
                isEmpty() -> LiveService.PageType.ELSE
                all { it.isLive } -> LiveService.PageType.LIVE
                none { it.isLive } -> LiveService.PageType.LINE
                else -> LiveService.PageType.ELSE
            }
        }

        return mapOf("pageType" to pageType)
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null emissions are ignored, so the adapter keeps its previous items.
        viewModel.contentState.observe(viewLifecycleOwner) { items ->
            if (items != null) adapter.setItems(items)
        }

        // Each chip or button update that reports a change adds one to the count, and the count
        // decides whether the filter row animates.
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            binding?.also { binding ->
                var fadingTargetsCount = 0

                if (binding.timeFilterChip.setModelIfChanged(state.timeModel)) {
                    fadingTargetsCount += 1
                }
                if (binding.videoFilterChip.setModelIfChanged(state.videoModel)) {
                    fadingTargetsCount += 1
                }
                if (binding.resetFiltersButton.setVisibleOrGone(state.isResetFiltersButtonVisible)) {
                    fadingTargetsCount += 1
                }

                // Champ titles go to the multi-sport toolbar and SportAndChamp titles go to the
                // single-sport toolbar. If the matching toolbar is null, return@observe also skips
                // the animation step below.
                when (val toolbarState = state.toolbar) {
                    is ChampTitleState -> {
                        val toolbar = multiSportToolbar ?: return@observe
                        toolbar.champTitle.setChampNames(toolbarState.sportName, toolbarState.champName)
                    }
                    is SportAndChampState -> {
                        val toolbar = singleSportToolbar ?: return@observe
                        toolbar.sportAndChampTitle.showTitles(
                            toolbarState.state,
                            toolbarState.sportName,
                            toolbarState.champName,
                        )
                    }
                    else -> Unit
                }

                // For example, if the first state after view creation changes all three targets
                // within 500 ms, the count is 3 but nothing animates.
                if (fadingTargetsCount > 0) {
                    // Animate only when the view was created more than 500 ms ago
                    if (System.currentTimeMillis() - viewCreatedAt > 500L) {
                        binding.filtersContainer.animateLayoutDefault()
                    }
                }
            }
        }

        // Null emissions leave the swipe indicator unchanged.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it != null) binding?.swipeRefreshLayout?.isRefreshing = it
        }

        // colorConfig2 reads this same value, so the colour animation triggers once the sport is
        // known.
        viewModel.sportAndChampLive.observe(viewLifecycleOwner) {
            if (it != null) animateColors()
        }

        // Balance text and visibility are applied to whichever toolbar variant exists, and the
        // missing one is skipped through safe calls.
        viewModel.hideOrdinar.viewState.observe(viewLifecycleOwner) { hideOrdinar ->
            if (hideOrdinar == null) return@observe

            multiSportToolbar?.balanceButton?.setBalance(hideOrdinar.balanceButtonText)
            (multiSportToolbar?.balanceButton).setVisibleOrGone(hideOrdinar.isEnabled)

            singleSportToolbar?.balanceButton?.setBalance(hideOrdinar.balanceButtonText)
            (singleSportToolbar?.balanceButton).setVisibleOrGone(hideOrdinar.isEnabled)
        }
    }

    /**
     * The swipe layout gets its refresh colours and a refresh listener, and the recycler gets the
     * adapter and layout manager.
     */
    override fun onBindingCreated(binding: FragmentChampMatchesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // This layout manager is shared by the recycler view and the scroll listener added below,
        // so the listener reads positions from the same manager.
        val linearLayoutManager = WrappedLinearLayoutManager(context)

        with(binding.swipeRefreshLayout) {
            applySwipeRefreshColors(activity)
            setOnRefreshListener(TalleNixRefreshListener(this@TalleNixFragment))
        }

        with(binding.matchesRecyclerView) {
            adapter = this@TalleNixFragment.adapter
            layoutManager = linearLayoutManager
        }

        // Only the toolbar variant that was created gets search and balance listeners; the calls
        // on the other variant do nothing.
        multiSportToolbar?.searchButton?.setOnClickAction(SearchMatchesClickListener(this))
        (multiSportToolbar?.balanceButton).setOnClickAction(HideOrdinarClickListener(this))

        (singleSportToolbar?.balanceButton).setOnClickAction(HideOrdinarAltClickListener(this))
        singleSportToolbar?.searchButton?.setOnClickAction(SearchMatchesAltClickListener(this))

        // The scroll listener follows the same isSingleSport split as the toolbar, so the title
        // listener pairs with the single-sport toolbar.
        if (champParameters.isSingleSport) {
            binding.matchesRecyclerView.addOnScrollListener(
                ChampTitleScrollListener(linearLayoutManager, this)
            )
        } else {
            binding.matchesRecyclerView.addOnScrollListener(
                ChampScrollListener(linearLayoutManager, this)
            )
        }

        // The chip body and its right image carry separate actions: opening the time filter and
        // toggling it.
        binding.timeFilterChip.setOnClickAction(OpenTimeFilterClickListener(this))
        binding.timeFilterChip.getRightImageView().setOnClickAction(ToggleTimeFilterClickListener(this))
        binding.resetFiltersButton.setOnClickAction(ResetFiltersClickListener(this))
        binding.videoFilterChip.setOnClickAction(ToggleVideoFilterClickListener(this))
    }

    /**
     * Scrolls the recycler so that the shown item is visible, and does nothing to the view once
     * the binding is gone.
     */
    override fun onOrdinarShown(ordinarItem: OrdinarItem) {
        ScrollToItemHelper.scrollToItemInAdapter(adapter, ordinarItem, binding?.matchesRecyclerView)
    }

    /**
     * If the adapter is null, itemCount is null, which is not equal to 0, so a scroll to the top
     * is still attempted.
     */
    override fun reload() {
        binding?.run {
            // Scroll to the top unless the list is known to be empty
            val hasData = matchesRecyclerView.adapter?.itemCount != 0

            if (hasData) matchesRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * The host activity is tested as BetSettings first, then as FragmentActivityStub, and any
     * other activity falls back to a plain activity toolbar. Each of the six branches stores the
     * toolbar it builds in the field that matches isSingleSport.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: FragmentChampMatchesBinding): ToolbarController {

        val toolbarContainer = binding.toolbarContainer

        return when {
            champParameters.isSingleSport -> {
                if (activity is BetSettings) {
                    BurgerMenuToolbar(toolbarContainer, ixreRenBundle, activity)
                        .also { singleSportToolbar = it }
                } else if (activity is FragmentActivityStub) {
                    BottomMenuToolbar(toolbarContainer, ixreRenBundle, activity)
                        .also { singleSportToolbar = it }
                } else {
                    ActivityToolbar(activity, toolbarContainer, ixreRenBundle)
                        .also { singleSportToolbar = it }
                }
            }
            else -> {
                if (activity is BetSettings) {
                    BalanceBurgerToolbar(toolbarContainer, ixreRenBundle, activity)
                        .also { multiSportToolbar = it }
                } else if (activity is FragmentActivityStub) {
                    BalanceBottomToolbar(toolbarContainer, ixreRenBundle, activity)
                        .also { multiSportToolbar = it }
                } else {
                    FragmentActivityToolbar(activity, toolbarContainer, ixreRenBundle)
                        .also { multiSportToolbar = it }
                }
            }
        }
    }

    /**
     * The block passed in stops the refresh flag, reloads the match repository and closes the
     * hideOrdinar UI.
     */
    override fun onNavAction(action: NavAction) {
        handleNavAction(action, 4100, this) {
            val viewModel = viewModel
            viewModel.refreshingFlag.postValue(false)
            viewModel.talleNixRepository.reload()
            hideOrdinarUi()
        }
    }

    /**
     * Only the toolbar container is recoloured when the colour config changes.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentChampMatchesBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            config
        )
    }

    companion object {
        const val EMPTY_INDEX = 0
    }
}
