/*
 * Shows a swipe-refreshable list of matches with sport, today and video filters, a themed toolbar
 * and a one-time highlight on the first visible championship. bindComponents observes the view
 * model and feeds its list into the adapter, drives the refresh spinner and updates the toolbar
 * balance. While the view is started, a coroutine collects the guide state into
 * scrollToTopWhenVisible. That method either starts the highlight right away or leaves it to a
 * BrireMexScrollListener. Adapter, toolbar and filter callbacks route into the view model or the
 * filter repository, and several of them then call hideOrdinarUi. toolbarHolder is set in
 * createNavigationController and cleared in onDestroyView, so all toolbar access is null-safe.
 */
package com.welteza.app.ui.brireMexFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.balance.FavouriteMatchesViewModel
import callbacks2.BannerListener
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SelectSportDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toMatchChain
import com.welteza.app.model.toMatchChain2
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.analytics2.ClickBannerEvent
import app.analytics2.ClickChampEvent
import app.analytics2.FilterVideoClickEvent
import app.analytics2.GuideFavouritesEvent
import databinding.FragmentMainMatchesBinding
import callbacks2.CouponListener
import app.error3.NavAction
import app.error3.handleNavAction as handle
import app.error3.NavActionHandler
import itemListener.ItemListView
import itemListener.ItemSelectionListener
import itemListener.TimeListener
import app.banner.TopMatchViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.stake.view.LinkNavigator
import app.stake.view.Reloadable
import app.stake.view.ScrollToItemHelper
import callbacks2.Action
import app.listeners3.BetActionListener
import app.profile.header.NavCmdEvents
import callbacks2.ValueListener
import app.briremex.FavouriteSwipeCallback
import briremex.FavouriteSwipeListener
import app.briremex.FavouritesAdapter
import app.briremex.FilterAction
import app.briremex.BrireMexFragmentArgs
import briremex.BrireMexScrollListener
import app.briremex.BrireMexViewModel
import briremex.ToolbarBalanceClickListener
import briremex.ToolbarSearchClickListener
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import model.Championship
import model.Match
import model.Sport
import app.toolbar3.BaseToolbar
import app.uicore.DrawerColorFragment
import app.util.applyListDefaults
import app.util.applyRefreshColors
import app.util.scrollToTopIfNotEmpty
import app.util.setOnClickAction
import app.util.setVisibleOrGone as setVisible

class BrireMexFragment :
    DrawerColorFragment<FragmentMainMatchesBinding>(), Reloadable, CouponListener, ValueListener, Action,
    BetActionListener, BannerListener, NavCmdEvents, NavActionHandler,
    TimeListener, ItemListView, ItemSelectionListener {

    /**
     * Parsed only on first access, so safeArguments must be readable by then; both the view model
     * parameters and ixreRenBundle read it.
     */
    private val argsLazy by lazy { BrireMexFragmentArgs.fromBundle(safeArguments) }

    /**
     * One adapter per fragment instance, reused whenever the view is recreated and attached to the
     * list in onBindingCreated.
     */
    private val adapter = FavouritesAdapter(this)

    /**
     * Koin builds the view model with the sport id taken from the fragment arguments.
     */
    val matchesViewModel by viewModel<BrireMexViewModel> { parametersOf(argsLazy.sportId) }

    private val toolbarViewModel by viewModel<FavouriteMatchesViewModel> { parametersOf(Screen.MAIN) }

    private var toolbarHolder: BaseToolbar? = null


    override fun bindComponents() {
        super.bindComponents()
        with(matchesViewModel) {
            // Every new sport id reruns the color animation; colorConfig2 reads this same value to
            // pick the theme.
            sportIdLiveData.observe(viewLifecycleOwner) { animateColors() }

            // subscribed only, the value is not used
            brireMexLiveData.observe(viewLifecycleOwner) { }

            // If matchesLiveData itself is null, nothing is observed and the adapter stays empty.
            matchesLiveData?.observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    // showMatchesGuide is set in the commit callback, so it only changes once the
                    // diffed list is actually shown.
                    adapter.submitList(state.items) {
                        showMatchesGuide.value = state.hasMatches
                    }
                }
            }

            loading2?.observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    binding?.swipeRefreshLayout?.isRefreshing = state
                }
            }

            // Balance text and button visibility come from the coordinator; while toolbarHolder is
            // null these updates are dropped.
            matchesCoordinator.viewState.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    toolbarHolder?.balanceButton?.setBalance(data.balanceButtonText)
                    toolbarHolder?.balanceButton.setVisible(data.isEnabled)
                }
            }

            val lifecycle = viewLifecycleOwner.lifecycle
            // whenStarted suspends the collection whenever the view lifecycle drops below STARTED,
            // and runCatching keeps one failed attempt from ending the collect loop.
            lifecycle.coroutineScope.launch {
                lifecycle.whenStarted {
                    matchesGuideState.collect {
                        runCatching { scrollToTopWhenVisible(it) }
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: FragmentMainMatchesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding.swipeRefreshLayout) {
            applyRefreshColors(activity)
            // Pull-to-refresh only goes through run(), which sets refreshRequested on the view
            // model.
            setOnRefreshListener { run() }
        }
        // Swipe gestures on list rows reach this fragment through FavouriteSwipeListener.
        val swipeCallback = FavouriteSwipeCallback(requireContext(), FavouriteSwipeListener(this))
        val helper = ItemTouchHelper(swipeCallback)
        helper.attachToRecyclerView(binding.contentRecyclerView)
        binding.contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.applyListDefaults()
        // If toolbarHolder is still null at this point, the search and balance clicks are not
        // wired.
        toolbarHolder?.searchButton?.setOnClickAction(ToolbarSearchClickListener(this))
        toolbarHolder?.balanceButton?.setOnClickAction(ToolbarBalanceClickListener(this))
    }

    override fun getScreen() = Screen.MAIN

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarHolder = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing the last state means the next guide value after resuming passes the equality
        // check in scrollToTopWhenVisible, even if it equals the value seen before the pause.
        lastVisibleState = null
    }

    override fun getViewBackgrounds(
        colorConfig: ColorConfig,
        binding: FragmentMainMatchesBinding
    ): List<ColorChanger.Model.ViewBackground> {
        return listOf(
            ColorChanger.Model.ViewBackground(
                binding.toolbarContainer,
                colorConfig.primaryColor
            )
        )
    }

    /**
     * Theme precedence: the current sport's theme, then the bundle's initial config, then the
     * default. For example, with no sport id and no initialColorConfig, getDefaultColorConfig() is
     * returned.
     */
    override val colorConfig2: ColorConfig get() {
        return matchesViewModel.sportIdLiveData.value?.let { sportId ->
            val sportTheme = findSportUIModel(sportId).sportColor.theme

            ColorConfig(sportTheme.primaryColor, sportTheme.primaryDarkColor)
        } ?: ixreRenBundle.initialColorConfig ?: getDefaultColorConfig()
    }

    override fun getRootComponent() = matchesViewModel

    override fun getComponents() = listOf(toolbarViewModel)

    override fun onBetAction(sport: Sport, championship: Championship) {
        with(matchesViewModel) {
            // The click is reported before navigating, using the view model's screen.
            appReport.onReportReady(ClickChampEvent(screen, sport.id, championship.id, championship.name, sport.name))
            navigate(
                TalleNixNavCmd(
                    talleNixParameters = TalleNixParameters.forLineAndLive(
                        sport,
                        championship
                    )
                )
            )
        }
    }

    /**
     * Falls back to IxreRenBundle.brireMex when the arguments carry no bundle.
     */
    override val ixreRenBundle get() = argsLazy.ixreRenBundle ?: IxreRenBundle.brireMex

    /**
     * The tag is ignored; every command goes through the view model.
     */
    override fun navigate(tag: String?, navCmd: NavCmd) {
        matchesViewModel.navigate(navCmd)
    }

    override fun reload() {
        binding?.contentRecyclerView?.scrollToTopIfNotEmpty()
    }

    override fun onOrdinarShown(ordinarItem: OrdinarItem) {
        val list = binding?.contentRecyclerView
        // Looks the item up in the adapter's current list and scrolls the recycler view to it.
        ScrollToItemHelper.scrollToItem(adapter.differ.readonlyList, ordinarItem, list)
    }

    /**
     * The guide state last handled; null means none has been handled since creation or the last
     * pause.
     */
    private var lastVisibleState: Boolean? = null
    /**
     * At most one listener stays registered; the previous one is removed before a new one is
     * added.
     */
    private var scrollListener: BrireMexScrollListener? = null

    // Starts the highlight on the first visible championship, or waits until the list stops scrolling
    private suspend fun scrollToTopWhenVisible(state: Boolean) {
        val recyclerView = binding?.contentRecyclerView ?: return
        // Repeated values are ignored. For example, true followed by true runs once, while false
        // followed by true runs the second time.
        if (state == lastVisibleState) {
            return
        }
        lastVisibleState = state
        if (!state) {
            return
        }
        // When a championship holder is already visible, the code waits one second and looks
        // again; when none is visible, it checks again at once.
        if (findFirstChampionshipHolder() != null) {
            delay(1000L)
        }
        val firstChampHolder = findFirstChampionshipHolder()
        // The highlight starts only if a holder is found and the list is idle; otherwise a fresh
        // BrireMexScrollListener takes over.
        if (firstChampHolder != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            stopHighlightAnimation(firstChampHolder)
        } else {
            binding?.let {
                scrollListener?.let { prev -> it.contentRecyclerView.removeOnScrollListener(prev) }
                val listener = BrireMexScrollListener(this)
                scrollListener = listener
                it.contentRecyclerView.addOnScrollListener(listener)
            }
        }
    }

    override fun onBack() {
        matchesViewModel.navigate(FavouriteMatchesNavCmd())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainMatchesBinding {
        return FragmentMainMatchesBinding.inflate(inflater, container, false)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentMainMatchesBinding
    ): ToolbarController {
        val toolbar = BaseToolbar.Factory2.create(
            R.string.main_.toTextWrapper(),
            activity,
            binding.toolbarContainer,
            ixreRenBundle
        )
        toolbarHolder = toolbar
        return toolbar
    }

    override fun onTimeChanged(time: Long) {
        val timesLiveData = matchesViewModel._expandedChampionships
        val oldSet = timesLiveData.value
        // Toggles membership. With {10, 20}, time 20 gives {10} and time 30 gives {10, 20, 30}.
        timesLiveData.value = when {
            oldSet.contains(time) -> oldSet - time
            else -> oldSet + time
        }
        hideOrdinarUi()
    }

    override fun onStake(stakeModel: StakeModel) {
        matchesViewModel.proceedStakeModel(stakeModel)
        hideOrdinarUi()
    }

    override fun onCouponItem(couponItemState: CouponItemState) {
        // Whatever proceedCouponItem returns is passed straight to handleStakeResult.
        val item = matchesViewModel.proceedCouponItem(couponItemState)
        handleStakeResult(item)
    }

    override fun onClear() = matchesViewModel.clearCoupon()

    override fun showBanner(banner: Banner) {
        // The command may be null; the banner click is reported either way, but navigation happens
        // only for a non-null command.
        val cmd = LinkNavigator.toNavCmd(banner.link, activity)

        matchesViewModel.let { matchesVM ->
            matchesVM.appReport.onReportReady(ClickBannerEvent(banner, matchesVM.screen))
            cmd?.let { matchesVM.navigate(it) }
        }
    }

    override fun onNavAction(action: NavAction) {
        // The block given to handle clears the expanded championships, reloads the main
        // repository, posts isLoading false and hides the ordinar UI.
        handle(action, 4100, this) {
            matchesViewModel.let {
                it._expandedChampionships.value = emptySet()
                it.mainRepository.reload()
                it.isLoading.postValue(false)
                hideOrdinarUi()
            }
        }
    }

    override fun addItem(action: FilterAction) {
        val store = matchesViewModel.brireMexFilterRepository
        when (action) {
            // The sport chip works as a toggle: with no sport set it opens the picker, otherwise
            // it clears the sport. addItem ignores every other action.
            FilterAction.SPORT -> {
                val oldFilter = store.getFilter()

                if (oldFilter.sportId == null) {
                    matchesViewModel.navigate(SelectSportDialogNavCmd())
                } else {
                    store.setFilter(oldFilter.copy(sportId = null))
                }
            }

            else -> Unit
        }
        hideOrdinarUi()
    }

    override fun removeItem(action: FilterAction) {
        val store = matchesViewModel.brireMexFilterRepository
        when (action) {
            FilterAction.SPORT -> {
                // Removing the sport chip opens the picker instead of clearing the sport.
                matchesViewModel.navigate(SelectSportDialogNavCmd())
            }

            FilterAction.TODAY_FILTER -> {
                val oldFilter = store.getFilter()
                // TODAY_FILTER and VIDEO_FILTER flip their flag each time, so adding and removing go through the
                // same toggle.
                store.setFilter(oldFilter.copy(onlyToday = !oldFilter.onlyToday))
            }

            FilterAction.VIDEO_FILTER -> {
                val oldFilter = store.getFilter()

                // The flipped value is computed once, so the stored filter and the analytics event
                // always agree.
                val newOnlyWithVideo = !oldFilter.onlyWithVideo
                store.setFilter(oldFilter.copy(onlyWithVideo = newOnlyWithVideo))

                matchesViewModel.appReport.onReportReady(FilterVideoClickEvent(matchesViewModel.screen, newOnlyWithVideo))
            }
        }
        hideOrdinarUi()
    }

    override fun run() {
        matchesViewModel.refreshRequested = true
    }

    /**
     * Resets the whole filter, not just one flag.
     */
    override fun clear() {
        hideOrdinarUi()
        matchesViewModel.brireMexFilterRepository.reset()
    }

    /**
     * Scans visible adapter positions from first to last, inclusive, and returns the first
     * TopMatchViewHolder it finds; it returns null if the scan finds none.
     */
    internal fun findFirstChampionshipHolder(): TopMatchViewHolder? {
        val recyclerView = binding?.contentRecyclerView ?: return null
        // Returns null when the layout manager is not a WrappedLinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as? WrappedLinearLayoutManager ?: return null

        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        while (firstVisiblePosition <= lastVisible) {
            val firstVisibleItem = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)
            if (firstVisibleItem is TopMatchViewHolder) {
                return firstVisibleItem
            }
            firstVisiblePosition++
        }
        return null
    }

    internal fun stopHighlightAnimation(firstChampHolder: TopMatchViewHolder) {
        val binding = binding ?: return
        // Unregisters the pending scroll listener so it stops reacting to later scrolls once the
        // highlight begins.
        scrollListener?.let { prevListener -> binding.contentRecyclerView.removeOnScrollListener(prevListener) }

        matchesViewModel.run {
            appReport.onReportReady(GuideFavouritesEvent(screen))
            // Logs the guide event and resets the storage before starting the holder's animation.
            brireMexStorage.reset()
        }
        firstChampHolder.animatorSet.start()
    }

    override fun onSelect(match: Match) {
        // The match chain is built from the favourite entries, whereas onValue builds it from the
        // main repository's loading state.
        matchesViewModel.openMatch(match, matchesViewModel.favouriteMatchesRepository.getEntries().toMatchChain2())
    }

    override fun onValue(match: Match) {
        matchesViewModel.openMatch(match, matchesViewModel.mainRepository.loadingState.value.toMatchChain())
    }
}
