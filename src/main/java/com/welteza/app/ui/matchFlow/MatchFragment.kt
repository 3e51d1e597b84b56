/*
 * Shows one match as a header with a tab-specific image or info area, action icons and a toolbar,
 * above a ViewPager of match pages. LiveData from MatchViewModel drives the view. matchViewState
 * feeds the pager adapter and renderState, which sizes the header, sets icon states and decides
 * whether the toolbar stays pinned or scrolls. toolbarViewState fills the balance, score and team
 * names on the toolbar that createNavigationController built. While a Toggleable presenter is set
 * through onToggle, the screen uses a full-height layout with black colors, changed orientation
 * and no coupon, and clearing the presenter restores the normal layout. onBindingCreated wires
 * listeners and the adapter, and onDestroyView drops view-bound fields so the next view starts
 * fresh.
 */
package com.welteza.app.ui.matchFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Event
import com.welteza.app.model.FullscreenOrientationController
import com.welteza.app.model.IS_QA
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.findSportUIModel
import app.ui.binding.MainScreenBinding
import app.stake.view.DebouncedClickListener
import com.welteza.app.ui.matchFlow.other.HeaderTab
import app.events3.ToggleListener
import app.events3.Toggleable
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.match.toolbar.MatchAppBarOffsetListener as AppBarOffsetListener
import app.match.toolbar.MatchToggleStateListener as AppBarStateAction
import app.match.toolbar.MatchDepositClickListener as BalanceClickAction
import app.match.toolbar.MatchLongClickShareTextListener as DebugLongClickListener
import app.match.toolbar.MatchFavouriteClickListener as FavouriteClickAction
import app.match.toolbar.MatchInfoTabClickListener as InfoClickAction
import app.match.toolbar.MatchLeftNeighborClickListener as LeftMatchClickAction
import app.match.toolbar.MatchFragmentArgs
import app.match.toolbar.MatchPageChangeListener as MatchPageChangeCallback
import app.match.toolbar.MatchRightNeighborClickListener as RightMatchClickAction
import app.match.toolbar.MatchShareClickListener as ShareClickAction
import app.match.toolbar.MatchStatisticsTabClickListener as StatisticsClickAction
import app.match.toolbar.MatchLongClickListener as StatisticsLongClickListener
import app.match.toolbar.MatchTimelineTabClickListener as TimelineClickAction
import app.match.toolbar.MatchLongClickAltListener as TimelineLongClickListener
import app.match.toolbar.MatchVideoTabClickListener as VideoClickAction
import app.match.toolbar.MatchLongClickVideoLinkListener as VideoLongClickListener
import model.MatchType
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.ui.toolbar.MainNavUpdater
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import adapter.FlexiblePageAdapter
import callbacks2.AnimationResolver
import callbacks2.ResultListener
import tabs.PageTabConfigurator
import toolbar4.ActivityToolbar
import toolbar4.BaseToolbar
import toolbar4.BottomMenuToolbar
import toolbar4.DrawerToolbar
import app.uicore.DrawerColorFragment
import app.util.AppBarStateListener
import app.util.animateAlphaDefault
import app.util.animateLayoutDefault
import app.util.disableOverScrollBelowApi31 as disableOverScroll
import app.util.getScreenSize
import app.util.lockPortrait
import app.util.setAlphaIfChanged
import app.util.setDrawableIfChanged
import app.util.setLayoutHeight
import app.util.setLightSystemBars
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setVisibleOrGone
import app.util.unlockOrientation
import app.match2.VideoSourceType
import java.io.Serializable
import kotlin.math.roundToInt

class MatchFragment : DrawerColorFragment<MainScreenBinding>(),
    NavActionHandler,
    ToggleListener,
    ResultListener {

    /**
     * Parsed once, on first use, from the fragment arguments; both the view model parameters and
     * ixreRenBundle read from it.
     */
    private val navArgsLazy by lazy {
        MatchFragmentArgs.fromBundle(safeArguments)
    }

    override fun getRootComponent() = viewModel

    override fun getScreen(): Screen
        = Screen.MATCH

    /**
     * A single behavior instance that setToolbarScrollEnabled attaches and detaches on each
     * switch.
     */
    private val scrollingBehavior = AppBarLayout.ScrollingViewBehavior()

    /**
     * Non-null while a Toggleable is active; renderState, colorConfig2, isCouponAllowed2 and
     * handleBack all branch on it.
     */
    private var presenter: Toggleable? = null

    private val orientationController = FullscreenOrientationController()

    /**
     * Koin builds the view model with the matchScreenBundle from the navigation arguments, so the
     * arguments must be readable before the view model is first accessed.
     */
    val viewModel: MatchViewModel by viewModel {
        parametersOf(navArgsLazy.matchScreenBundle)
    }

    private var pagerAdapter: FlexiblePageAdapter? = null

    /**
     * Cached pixel sizes for the header; cleared in onDestroyView so the next view measures the
     * screen again.
     */
    private var toolbarDimensions: ToolbarDimensions? = null

    /**
     * Kept so onResult can forward animation results to the same listener that handles favourite
     * clicks.
     */
    private var favouriteClickListener: DebouncedClickListener? = null

    /**
     * Set by createNavigationController and read by bindComponents and onBindingCreated for the
     * balance, score and secret button views; null after onDestroyView, hence the safe calls.
     */
    internal var toolbarHolder: BaseToolbar? = null

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: MainScreenBinding
    ): ToolbarController {
        val toolbarContainer = binding.toolbarContainer
        val bundle = ixreRenBundle
        // The first matching host type wins, so an activity that is both a DrawerHost and a
        // MainFlowHost gets a DrawerToolbar.
        val toolbar = when (activity) {
            is DrawerHost -> DrawerToolbar(toolbarContainer, bundle, activity)
            is MainFlowHost -> BottomMenuToolbar(toolbarContainer, bundle, activity)
            else -> ActivityToolbar(activity, toolbarContainer, bundle)
        }
        toolbarHolder = toolbar
        return toolbar
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainScreenBinding {
        return MainScreenBinding.bind(inflater.inflate(R.layout.fragment_match, container, false))
    }

    override fun handleBack(): Boolean {
        // Back handling goes to the active presenter only; with none, false is returned.
        return presenter?.handleBackPressed() ?: false
    }

    override fun onToggle(presenter: Toggleable?) {
        // Ignores repeated toggles with the same presenter, so orientation and fullscreen are not
        // applied twice.
        if (this.presenter == presenter) {
            return
        }

        hideOrdinarUi()

        this.presenter = presenter
        val controller = orientationController

        if (presenter != null) {
            activity.setLightSystemBars(true)
            // A WEB video only locks the activity to portrait, while every other type goes
            // fullscreen through the orientation controller.
            when (presenter.videoType) {
                VideoSourceType.WEB -> {
                    activity.lockPortrait()
                }
                else -> {
                    controller.applyFullscreen(true)
                }
            }
        }
        else {
            activity.setLightSystemBars(false)
            activity.unlockOrientation()
            controller.applyFullscreen(false)
        }

        // Colors are re-animated because colorConfig2 returns black while a presenter is set.
        animateColors()
        // Re-renders the last state without layout animation so the header switches at once
        // between the presenter layout and the normal layout.
        viewModel.matchViewState.value?.let { renderState(it, false) }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: MainScreenBinding
    ): List<ColorChanger.Model.ViewBackground> {
        // The toolbar container and the app bar both take the primary color, so they read as a
        // single colored block.
        return arrayOf<ColorChanger.Model.ViewBackground>(
            ColorChanger.Model.ViewBackground(
                binding.toolbarContainer, config.primaryColor
            ),
            ColorChanger.Model.ViewBackground(binding.appBarLayoutContent, config.primaryColor),
        ).toList()
    }

    /**
     * Pixel sizes that renderState needs to compute header heights and the pager top margin. The
     * image heights scale with screen width and the rest come from dimension resources.
     */
    class ToolbarDimensions(
        val toolbarHeight: Int,
        val iconHeight: Int,
        val infoHeight: Int,
        val pageInfoHeight: Int,
        val tabLayoutHeight: Int,
        val defaultImageHeight: Int,
        val timelineHeight: Int,
        val collapsedImageHeight: Int,
        val expandedImageHeight: Int,
    ) : Serializable

    /**
     * Lays out the header for the current tab and presenter mode, replaces the header fragment
     * when needed, and may animate the root layout if visible parts changed. It always finishes by
     * refreshing the coupon state.
     */
    fun renderState(content: MatchFlowContent, isAnimated: Boolean) {
        val binding = binding ?: return

        // Skips the layout animation for the first 200 ms after the view is created, so the
        // initial render does not animate.
        val isAnimRequired = System.currentTimeMillis() - viewCreatedAt > 200L

        val baseContent = content.baseContent
        val pageItem = baseContent.pageItem
        val fragmentTag = pageItem.getTag()
        val childFragmentManager = childFragmentManager

        // commitNow throws once state is saved, so the replace is skipped then. Looking up the tag
        // first avoids recreating a header fragment that is already showing.
        if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved &&
            childFragmentManager.findFragmentByTag(fragmentTag) == null
        ) {
            childFragmentManager.beginTransaction()
                .replace(R.id.toolbar_content, pageItem.getFragment(), fragmentTag)
                .commitNow()
        }

        val presenter = presenter

        val coordinator = binding.coordinatorLayoutContent
        val appBar = binding.appBarLayoutContent
        val toolbar = binding.toolbarContent
        val bottomLayout = binding.toolbarFixedContent
        val frameLayout = binding.toolbarContainer
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        val hasChanges: Boolean

        if (presenter != null) {

            when (baseContent.headerTab) {
                HeaderTab.INFO, HeaderTab.TIMELINE, HeaderTab.STATISTICS -> {
                    // Leaving the presenter from a non-video tab calls onToggle(null). That clears
                    // the presenter and re-renders the latest matchViewState through the normal
                    // branch, and then this call ends with hasChanges false.
                    onToggle(null)
                }
                HeaderTab.VIDEO -> {
                    (toolbarHolder as? BottomMenuToolbar)?.let { bottomMenuToolbar ->
                        val updatedNavCmdBundle = bottomMenuToolbar.navCmdBundle.copy(toolbarConfig = ToolbarConfig(true))
                        bottomMenuToolbar.navCmdBundle = updatedNavCmdBundle
                        MainNavUpdater.updateBottomMenu(true, bottomMenuToolbar.bottomMenuActivity, updatedNavCmdBundle)
                    }

                    // The video layout hides tabs, pager and toolbar rows and stretches the
                    // toolbar and app bar to the full height with no margins.
                    tabLayout.setVisibleOrGone(false)
                    viewPager.setVisibleOrGone(false)
                    viewPager.setTopMargin(0)

                    frameLayout.setVisibleOrGone(false)
                    bottomLayout.setVisibleOrGone(false)
                    setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, toolbar)
                    setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, appBar)
                    coordinator.setTopMargin(0)

                    setToolbarScrollEnabled(true)
                }
            }

            hasChanges = false
        } else {
            // Dimensions are computed once per view. If the fragment has no context, dims stays
            // null and nothing below is laid out.
            val dims = toolbarDimensions ?: context?.let { ctx ->
                val screenWidth = getScreenSize(ctx).x.toDouble()
                ToolbarDimensions(
                    toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbarSize),
                    iconHeight = resources.getDimensionPixelSize(R.dimen.match_toolbar_icon_height),
                    infoHeight = resources.getDimensionPixelSize(R.dimen.match_toolbar_info_height),
                    pageInfoHeight = resources.getDimensionPixelSize(R.dimen.match_toolbar_page_info_height),
                    tabLayoutHeight = resources.getDimensionPixelSize(R.dimen.match_toolbar_tab_layout_height),
                    defaultImageHeight = (0.5625 * screenWidth).roundToInt(),
                    timelineHeight = resources.getDimensionPixelSize(R.dimen.match_toolbar_page_timeline_height),
                    collapsedImageHeight = (0.616875 * screenWidth).roundToInt(),
                    expandedImageHeight = (screenWidth * 0.85).roundToInt(),
                )
            }?.also {
                toolbarDimensions = it
            }

            if (dims != null) {
                (toolbarHolder as? BottomMenuToolbar)?.let { bottomMenuToolbar ->
                    val navCmdBundle = bottomMenuToolbar.ixreRenBundle
                    bottomMenuToolbar.navCmdBundle = navCmdBundle
                    MainNavUpdater.updateBottomMenu(true, bottomMenuToolbar.bottomMenuActivity, navCmdBundle)
                }

                // Tabs are shown only when there are at least two pages.
                val hasTabs = content.pageItems.size > 1

                // The image tabs keep the toolbar pinned, the info tab lets it scroll away
                val (headHeight, isScrollEnabled) = when (baseContent.headerTab) {
                    HeaderTab.INFO -> {
                        dims.pageInfoHeight to false
                    }
                    HeaderTab.VIDEO -> {
                        dims.defaultImageHeight to true
                    }
                    HeaderTab.TIMELINE -> {
                        dims.timelineHeight to true
                    }
                    HeaderTab.STATISTICS -> {
                        // The statistics header uses the expanded or collapsed image height
                        // depending on baseContent.isExpandable.
                        val im = if (baseContent.isExpandable) dims.expandedImageHeight else dims.collapsedImageHeight
                        im to true
                    }
                }

                val actions = content.actions

                // A pinned toolbar leaves the pager without a scrolling behavior, so the margin
                // has to push the pager below the header by hand. When the toolbar scrolls, the
                // behavior places the pager and the margin stays 0. Example: a 608 px video head
                // with a 40 px info row, a 48 px tab row and a 56 px icon row gives 752.
                var pagerTopMargin = 0
                if (isScrollEnabled) {
                    pagerTopMargin = headHeight + 0 + dims.infoHeight

                    if (hasTabs) {
                        pagerTopMargin += dims.tabLayoutHeight
                    }

                    if (actions.hasAnyActionOrExtra) {
                        pagerTopMargin += dims.iconHeight
                    }
                }

                tabLayout.setVisibleOrGone(hasTabs)

                viewPager.setVisibleOrGone(true)
                // Only some of the setters feed the change count, and the count decides whether
                // the layout animates. The setters report whether they actually changed the view.
                var changes = if (viewPager.setTopMargin(pagerTopMargin)) 1 else 0

                frameLayout.setVisibleOrGone(true)
                bottomLayout.setVisibleOrGone(true)
                if (setLayoutHeight(headHeight, toolbar)) {
                    changes++
                }

                // The app bar wraps its content again after the video branch set it to
                // MATCH_PARENT, and the coordinator moves down by the toolbar height.
                setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, appBar)
                coordinator.setTopMargin(dims.toolbarHeight)

                val infoImageView = binding.infoImageView
                // Disabled actions stay visible but are drawn at half opacity.
                infoImageView.setAlphaIfChanged(if (actions.isInfoEnabled) 1f else 0.5f)
                if (infoImageView.setVisibleOrGone(actions.isInfoVisible)) changes++

                val videoImageView = binding.videoImageView
                videoImageView.setAlphaIfChanged(if (actions.isVideoEnabled) 1f else 0.5f)
                if (videoImageView.setVisibleOrGone(actions.isVideoVisible)) changes++

                val timelineImageView = binding.timelineImageView
                timelineImageView.setAlphaIfChanged(if (actions.isTimelineEnabled) 1f else 0.5f)
                if (timelineImageView.setVisibleOrGone(actions.isTimelineVisible)) changes++

                val statisticsImageView = binding.statisticsImageView
                statisticsImageView.setAlphaIfChanged(if (actions.isStatisticsEnabled) 1f else 0.5f)
                if (statisticsImageView.setVisibleOrGone(actions.isStatisticsVisible)) changes++

                binding.toLeftMatchImageView.setVisibleOrGone(actions.isLeftMatchVisible)
                binding.toRightMatchImageView.setVisibleOrGone(actions.isRightMatchVisible)

                binding.infoTextView.setTextIfChanged(content.infoText)
                binding.timeTextView.setTextIfChanged(content.timeText)
                binding.timeTextView.setVisibleOrGone(content.isTimeVisible)
                binding.timeBadgeView.setVisibleOrGone(content.isTimeBadgeVisible)

                val favourite = content.favourite
                val isFavouriteVisible = favourite.isVisible
                if (binding.favouriteImageView.setVisibleOrGone(isFavouriteVisible)) changes++
                binding.favouriteImageView.setDrawableIfChanged(favourite.icon)
                if (binding.favouriteBackgroundView.setVisibleOrGone(isFavouriteVisible)) changes++
                if (binding.favouriteAddedLottieAnimationView.setVisibleOrGone(isFavouriteVisible)) changes++

                binding.shareImageView.setVisibleOrGone(content.isShareVisible)
                binding.shareBackgroundView.setVisibleOrGone(content.isShareVisible)

                setToolbarScrollEnabled(isScrollEnabled)

                hasChanges = changes > 0
            } else {
                hasChanges = false
            }
        }

        // Animation needs all three conditions: the caller asked for it, the view is older than
        // 200 ms, and at least one counted change happened.
        if (isAnimated && isAnimRequired && hasChanges) {
            binding.rootLayout.animateLayoutDefault()
        }

        updateCouponState()
    }

    /**
     * Despite the name, true pins the toolbar: it removes the pager's scrolling behavior and
     * clears the scroll flags. false attaches the shared ScrollingViewBehavior and sets scroll and
     * snap flags so the toolbar scrolls away and settles fully shown or hidden.
     */
    fun setToolbarScrollEnabled(isEnabled: Boolean) {
        val binding = binding ?: return

        // Returns without changes if either view has unexpected layout params types.
        val viewPagerLp = binding.viewPager.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        val toolbarLp = binding.toolbarContent.layoutParams as? AppBarLayout.LayoutParams ?: return
        if (isEnabled) {
            viewPagerLp.behavior = null
            toolbarLp.scrollFlags = 0
            // The params are assigned back to the views so the new behavior and flags take effect.
            binding.viewPager.layoutParams = viewPagerLp
            binding.toolbarContent.layoutParams = toolbarLp
        } else {
            viewPagerLp.behavior = scrollingBehavior
            toolbarLp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            binding.viewPager.layoutParams = viewPagerLp
            binding.toolbarContent.layoutParams = toolbarLp
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the old view's toolbar, adapter and listener, and lets the
        // orientation controller release its view.
        toolbarDimensions = null
        pagerAdapter = null
        toolbarHolder = null
        favouriteClickListener = null
        orientationController.onDestroyView()
    }

    override fun bindComponents() {
        super.bindComponents()

        viewModel.matchViewState.observe(viewLifecycleOwner) {
            it?.let { content ->
                pagerAdapter?.setItems(content.pageItems)
                renderState(content, true)
            }
        }

        viewModel.toolbarViewState.observe(viewLifecycleOwner) {
            it?.also { content ->
                toolbarHolder?.apply {
                    // balances
                    val balanceState = content.balanceViewState
                    val balance = balanceState.balanceValue
                    balanceButton.setBalance(balance)
                    balanceButton.setVisibleOrGone(balanceState.isBalanceVisible)

                    // score
                    val namesAndScoreViewState = content.namesAndScoreViewState
                    val score = namesAndScoreViewState.score
                    // A missing score becomes empty strings. Both score views show only when both
                    // parts are non-blank, so a one-sided score hides both.
                    val firstScore = score?.first ?: ""
                    val lastScore = score?.second ?: ""
                    val isScoreVisible = firstScore.isNotBlank() && lastScore.isNotBlank()
                    score1View.setTextIfChanged(firstScore)
                    score2View.setTextIfChanged(lastScore)
                    score1View.setVisibleOrGone(isScoreVisible)
                    score2View.setVisibleOrGone(isScoreVisible)

                    // names
                    team1NameView.setTextIfChanged(namesAndScoreViewState.team1Name)
                    team2NameView.setTextIfChanged(namesAndScoreViewState.team2Name)
                    // Each team name view is hidden when its name is blank.
                    team1NameView.setVisibleOrGone(namesAndScoreViewState.team1Name.isNotBlank())
                    team2NameView.setVisibleOrGone(namesAndScoreViewState.team2Name.isNotBlank())

                    // background alpha
                    if (hasScores != content.isAlphaFixed) {
                        hasScores = content.isAlphaFixed
                        if (hasScores) {
                            secretButton.animateAlphaDefault(1f)
                        } else {
                            hasTimer = true
                        }
                    }
                }
            }
        }

        viewModel.singleEvent.observe(viewLifecycleOwner) { event: Event? ->
            if (event != null) {
                // Any non-null single event expands the app bar with animation.
                binding?.appBarLayoutContent?.setExpanded(true, true)
            }
        }

        viewModel.preferableMatch.observe(viewLifecycleOwner) {
            // colorConfig2 reads preferableMatch, so each new value re-animates the colors.
            animateColors()
        }
    }

    override fun onBindingCreated(binding: MainScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val statisticsImageView = binding.statisticsImageView
        val timelineImageView = binding.timelineImageView
        // The long-click listeners and the secret button are enabled only in IS_QA builds;
        // otherwise the secret button is hidden.
        if (IS_QA) {
            timelineImageView.setOnLongClickListener(TimelineLongClickListener(this))
            statisticsImageView.setOnLongClickListener(StatisticsLongClickListener(this))
            (toolbarHolder?.secretButton).setVisibleOrGone(true)
            toolbarHolder?.secretButton?.setOnLongClickListener(DebugLongClickListener(this))
        } else {
            (toolbarHolder?.secretButton).setVisibleOrGone(false)
        }

        // The adapter starts with whatever state already exists, possibly empty, and the
        // matchViewState observer supplies later items.
        val items = viewModel.matchViewState.value?.pageItems ?: emptyList()
        val adapter = FlexiblePageAdapter(this, items)
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        viewPager.disableOverScroll()
        pagerAdapter = adapter

        // The mediator links the tabs to the pager, with PageTabConfigurator setting up each tab
        // from the adapter.
        TabLayoutMediator(binding.tabLayout, viewPager, PageTabConfigurator(adapter, this)).attach()

        binding.shareImageView.setOnClickAction(ShareClickAction(this))

        val favouriteImageView = binding.favouriteImageView
        // The debounced listener gets the favourite icon and its Lottie view; it is stored so
        // onResult can reach it.
        val listener = DebouncedClickListener(
            FavouriteClickAction(this),
            favouriteImageView,
            binding.favouriteAddedLottieAnimationView
        )
        favouriteImageView.setOnClickListener(listener)
        favouriteClickListener = listener

        viewPager.registerOnPageChangeCallback(MatchPageChangeCallback(binding, adapter, this))

        binding.toLeftMatchImageView.setOnClickAction(LeftMatchClickAction(this))
        binding.toRightMatchImageView.setOnClickAction(RightMatchClickAction(this))
        binding.infoImageView.setOnClickAction(InfoClickAction(this))
        val videoImageView = binding.videoImageView
        videoImageView.setOnClickAction(VideoClickAction(this))
        timelineImageView.setOnClickAction(TimelineClickAction(this))
        statisticsImageView.setOnClickAction(StatisticsClickAction(this))
        (toolbarHolder?.balanceButton).setOnClickAction(BalanceClickAction(this))
        videoImageView.setOnLongClickListener(VideoLongClickListener(this))

        val appBar = binding.appBarLayoutContent
        // Two offset listeners are added: one reports app bar state changes, the other raw
        // offsets.
        appBar.addOnOffsetChangedListener(AppBarStateListener(AppBarStateAction(this)))
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        val view = view
        // The orientation controller is set up only when both the view and the activity are
        // available.
        if (view != null) {
            val activity = activity
            if (activity != null) {
                orientationController.onCreate(view, activity)
            }
        }
    }

    override fun onNavAction(action: NavAction) {
        // On a handled navigation action, the match repository is reloaded and hideOrdinarUi is
        // called.
        action.handleNavAction(4100, this) {
            viewModel.matchRepository.reload()
            hideOrdinarUi()
        }
    }

    /**
     * Fallback order: black while a presenter is set, then the sport theme of the preferred match,
     * then the bundle's initial colors, then the default config.
     */
    override val colorConfig2: ColorConfig
        get() {
            return if (presenter != null) {
                ColorConfig.black
            } else {
                viewModel.preferableMatch.value?.let {
                    val theme = findSportUIModel(it.id).sportColor.theme
                    ColorConfig(theme.primaryColor, theme.primaryDarkColor)
                } ?: ixreRenBundle.initialColorConfig ?: getDefaultColorConfig()
            }
        }

    /**
     * Coupons are off while a presenter is set. Before any match state exists, the superclass
     * decides. After that, only LINE and PREGAME_EXPECTED matches allow a coupon.
     */
    override fun isCouponAllowed2(): Boolean
        {
            return if (presenter != null) {
                false
            } else {
                when (viewModel.matchViewState.value?.matchType ?: return super.isCouponAllowed2()) {
                    MatchType.LINE,
                    MatchType.PREGAME_EXPECTED -> {
                        true
                    }
                    else -> { // LIVE, results and the other kinds
                        false
                    }
                }
            }
        }

    /**
     * Taken from the navigation arguments on every read.
     */
    override val ixreRenBundle: IxreRenBundle
        get() = navArgsLazy.ixreRenBundle

    /**
     * Forwards the animation result to the favourite listener; it is dropped when the view is
     * gone.
     */
    override fun onResult(result: AnimationResolver.Result) {
        favouriteClickListener?.applyResult(result)
    }
}
