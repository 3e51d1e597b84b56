/*
 * Runs a drive screen with a header toolbar over a two-tab pager, and switches to a full-screen
 * landscape layout with black system bars while a drawing toggle is active. DriveViewModel feeds
 * two streams: viewState sets the activate button, the tickets badge and the rules button, and
 * headerState goes through render, which swaps the header child fragment and resizes the header,
 * tabs and pager. headerView is assigned only in createNavigationController, and onDestroyView
 * clears it along with both badge tabs. Handlers that need these views return early while they are
 * null.
 */
package com.welteza.app.ui.welnoVan

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.DrawingSelectorBundle
import com.welteza.app.model.JalbeLiaTab
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.getLanguageText
import com.welteza.app.uiCore.widget.TabWithBadge
import databinding.DriveBinding
import app.args.drive.DriveFragmentArgs
import app.args.drive.DriveFragmentClickAction
import app.args.drive.DriveFragmentLaunchClickAction
import app.args.drive.DriveFragmentSelectorClickAction
import app.args.drive.JalbeLiaViewState as DriveState
import app.args.drive.DriveTabSelectedListener
import app.args.drive.DriveTabsPagerAdapter
import app.args.drive.DriveViewModel
import model.DriveDrawing
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import selector.SelectorBundle
import selector.SelectorResultListener
import app.welnovan.DriveTabSetup
import app.events3.ToggleListener
import app.events3.Toggleable
import ui.toolbar.BaseToolbar
import ui.toolbar.BottomMenuToolbar
import ui.toolbar.BurgerMenuToolbar
import ui.toolbar.FragmentToolbar
import app.util.LayoutAnimator
import app.util.disableOverScrollBelowApi31
import app.util.getScreenSize
import app.util.lockLandscape
import app.util.lockPortrait
import app.util.setClickableIfChanged
import app.util.setLayoutHeight
import app.util.setLightSystemBars
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setVisibleOrGone
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Receives drawing picks from a selector through deliverResult and drawing-mode changes through
 * onToggle.
 */
class DriveFragment : DrawerColorFragment<ViewBinding>(), SelectorResultListener, ToggleListener {

    // fragment args

    private val args by lazy { DriveFragmentArgs.fromBundle(safeArguments) }

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    // core components

    val viewModel: DriveViewModel by viewModel()

    override fun getRootComponent(): BaseViewModel = viewModel

    // <drawing>

    private var drawing: Toggleable? = null
    /**
     * A non-null toggleable enters drawing mode: light system bars, landscape lock and black bars.
     * Null restores portrait and the primary dark color from the default color config.
     */
    override fun onToggle(toggleable: Toggleable?) {
        // Repeating the same toggleable does nothing, so the orientation and bar colors are not
        // applied again.
        if (drawing == toggleable) return
        drawing = toggleable
        if (toggleable != null) {
            activity.setLightSystemBars(true)
            activity.lockLandscape()

            activity?.window?.statusBarColor = Color.BLACK
            activity?.window?.navigationBarColor = Color.BLACK
        } else {
            activity.setLightSystemBars(false)
            activity.lockPortrait()

            val colorConfig = getDefaultColorConfig()
            val primaryDarkColor = colorConfig.primaryDarkColor
            activity?.window?.statusBarColor = primaryDarkColor
            activity?.window?.navigationBarColor = primaryDarkColor
        }

        // Re-renders the latest header state so the layout matches the new mode. If no header
        // state has arrived yet, the layout is left unchanged.
        viewModel.headerState.value?.let { render(it) }
    }

    // </drawing>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DriveBinding.inflate(inflater, container, false)
    }

    /**
     * Coupons are blocked while a drawing is toggled on, whatever the parent allows.
     */
    override fun isCouponAllowed2() = drawing == null && super.isCouponAllowed2()

    /**
     * renderTab runs before the binding check, so the header child fragment is swapped even when
     * the binding is not a DriveBinding.
     */
    private fun render(state: DriveState) {
        renderTab(state)

        val binding = binding as? DriveBinding ?: return

        val headerView = headerView ?: return
        headerView.clickView.setClickableIfChanged(state.isDrawingSelectionClickable)

        // Replaces each "[NUMBER]" in the template with state.drawingNumber. For example, 42 fills
        // every placeholder with "42".
        val drawingNumber = "$drawingCountTemplate".replace("[NUMBER]", "${state.drawingNumber}")
        headerView.subtitleTextView.setTextIfChanged(drawingNumber)
        val isSubtitleVisible = state.isSubtitleVisible
        headerView.subtitleTextView.setVisibleOrGone(isSubtitleVisible)
        headerView.chevronImageView.setVisibleOrGone(isSubtitleVisible)


        // A local copy keeps the null check stable for the branch below.
        val drawing = drawing
        with(binding.coordinatorLayout) {
            // Drawing mode hides the pager and collapses the tab strip to zero height. The app bar
            // and toolbar then fill the coordinator with no top offset, so the header takes the
            // whole screen.
            if (drawing != null) {
                binding.viewPager.setTopMargin(0)
                binding.viewPager.setVisibleOrGone(false)
                setLayoutHeight(0, binding.tabLayout)
                setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, binding.appBar)
                setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, binding.toolbar)

                setTopMargin(0)
                return@with
            }

            // A video header is pinned in place, and the pager is pushed below the header plus tab
            // strip with a top margin. Other headers use a margin of 0 and rely on the scrolling
            // behavior.
            val isVideoHeader = state.headerTab == JalbeLiaTab.VIDEO
            setHeaderVisibilityMode(isVideoHeader)

            // This `return` leaves render itself, not only `with`, so updateCouponState is skipped
            // when no context is available. The `return@with` in drawing mode still reaches it.
            val sizes = getSizes() ?: return

            val headerLayoutHeight = when (state.headerTab) {
                JalbeLiaTab.VIDEO -> sizes.videoTabHeight
                JalbeLiaTab.TIMER -> sizes.timerTabHeight
                JalbeLiaTab.LOADING -> sizes.loadingTabHeight
            }

            // Each setter yields a Boolean that is counted as a change. Building a list makes all
            // six run, with no short-circuit. If only the tab height changed, changeResult is 1.
            val changeResult = listOf(
                binding.viewPager.setTopMargin(if (isVideoHeader) headerLayoutHeight + sizes.tabLayoutHeight else 0),
                binding.viewPager.setVisibleOrGone(true),
                setLayoutHeight(sizes.tabLayoutHeight, binding.tabLayout),
                setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, binding.appBar),
                setLayoutHeight(headerLayoutHeight, binding.toolbar),
                setTopMargin(sizes.toolbarSize),
            ).count { it }

            // on very first view do not animate layout
            val result = System.currentTimeMillis() - viewCreatedAt
            // Animates only when the view is more than 500 ms old and something changed. A render
            // at 300 ms, or one with a count of 0, is applied without animation.
            if (result > 500 && changeResult > 0) {
                LayoutAnimator.animateLayoutDefault(binding.contentLayout)
            }
        }

        updateCouponState()
    }

    // header view stuff

    private val scrollingBehavior = AppBarLayout.ScrollingViewBehavior()
    /**
     * Chooses between a fixed header and one that scrolls away with the pager content.
     */
    private fun setHeaderVisibilityMode(isVideoHeader: Boolean) {
        val binding = binding as? DriveBinding ?: return
        val container = binding.viewPager
        val containerLayoutParams = container.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        with(binding.toolbar) {
            val layoutParams = layoutParams as? AppBarLayout.LayoutParams ?: return
            if (isVideoHeader) {
                // With no behavior, the pager no longer lays out under the app bar, so its top
                // margin alone places it.
                containerLayoutParams.setBehavior(null)
                layoutParams.scrollFlags = 0
            } else {
                containerLayoutParams.setBehavior(scrollingBehavior)
                // The toolbar scrolls off with the content and snaps to fully shown or fully
                // hidden.
                layoutParams.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }

            // The params are assigned back to both views so the changed behavior and flags take
            // effect.
            container.layoutParams = containerLayoutParams
            setLayoutParams(layoutParams)
        }
    }

    // header sizes computed once from the screen width
    private var sizesCache: Sizes? = null
    /**
     * Pixel sizes for the header parts, computed once and held in sizesCache.
     */
    data class Sizes(
        val toolbarSize: Int,
        val videoTabHeight: Int,
        val timerTabHeight: Int,
        val tabLayoutHeight: Int,
        val loadingTabHeight: Int,
    ) : Serializable

    /**
     * Returns the cached value after the first success, and null while no context is attached. On
     * a 1080 px wide screen: video = round(607.5) = 608, timer = round(600.0) = 600, and loading
     * also uses 600.
     */
    private fun getSizes(): Sizes? {
        return sizesCache ?: run {
            val ctx = context ?: return null
            val frameWidth = ctx.getScreenSize().x.toDouble()

            val videoTabHeight = (frameWidth * 0.5625).roundToInt()
            val timerTabHeight = (0.5555555555555556 * frameWidth).roundToInt()

            Sizes(
                toolbarSize = ctx.resources.getDimensionPixelSize(R.dimen.toolbarSize),
                videoTabHeight = videoTabHeight,
                timerTabHeight = timerTabHeight,
                tabLayoutHeight = ctx.resources.getDimensionPixelSize(R.dimen.drive_tab_height),
                loadingTabHeight = timerTabHeight,
            ).also { sizesCache = it }
        }
    }

    // </header-view>

    override fun getScreen() = null

    // tab layout
    private var headerView: BaseToolbar? = null
    /**
     * Resolved lazily on the first use in render.
     */
    private val drawingCountTemplate by lazy { getResourceString(R.string.drive_n_drawing) }
    private var winnersTab: TabWithBadge? = null
    private var ticketsTab: TabWithBadge? = null

    /**
     * The viewState observer ignores updates until the binding, ticketsTab and headerView all
     * exist. The activate button shows only while state.isLoading is true.
     */
    override fun bindComponents() {
        super.bindComponents()
        with(viewModel) {
            viewState.observe(viewLifecycleOwner) { state ->
                state ?: return@observe
                val binding = binding as? DriveBinding ?: return@observe
                val ticketsTab = ticketsTab ?: return@observe
                val headerView = headerView ?: return@observe
                with(binding.activateButton) {
                    applyModel(state.activateButtonModel)
                    setVisibleOrGone(state.isLoading)
                }
                ticketsTab.badgeNumber = state.messageResId
                ticketsTab.setVisibleBadge(flag = state.isEnabled)
                headerView.rulesButton.setVisibleOrGone(state.isVisible)
            }
            // Each non-null header state is sent to render.
            headerState.let {
                it.observe(viewLifecycleOwner) { state ->
                    state ?: return@observe
                    render(state)
                }
            }
        }
    }

    /**
     * Skips when the manager is destroyed or its state is saved, since commitNow cannot run then.
     * It also skips when a fragment with this tag is already present, so repeated renders of the
     * same page do not recreate it.
     */
    private fun renderTab(state: DriveState) {
        val pageItem = state.pageItem
        val tag = pageItem.getTag()
        with(childFragmentManager) {
            if (isDestroyed
                || isStateSaved
                || findFragmentByTag(tag) != null
            ) return@with

            // commitNow applies the replacement synchronously, before render goes on to resize the
            // header.
            beginTransaction()
                .replace(
                    R.id.drive_toolbar,
                    pageItem.getFragment(),
                    tag,
                )
                .commitNow()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val b = binding as DriveBinding

        b.activateButton.setOnClickAction(DriveFragmentLaunchClickAction(this@DriveFragment))

        b.toolbarContainer.requestFocus()

        // If headerView is still null here, the click actions and the title are not set.
        with(headerView) {
            this?.clickView.setOnClickAction(DriveFragmentSelectorClickAction(this@DriveFragment))
        }
        with(headerView) {
            this?.rulesButton.setOnClickAction(DriveFragmentClickAction(this@DriveFragment))
        }
        // The title is looked up in the localized name map by the current betting language.
        val languageText = settings.localeConfig.driveSettings.nameLangMap.getLanguageText(betting.getLanguage())
        with(headerView) {
            this?.titleTextView.setTextIfChanged(languageText)
        }

        val adapter = DriveTabsPagerAdapter(this@DriveFragment)
        b.viewPager.adapter = adapter
        // Keeps one neighboring page alive on each side of the current page.
        b.viewPager.offscreenPageLimit = 1
        b.viewPager.disableOverScrollBelowApi31()
        // Set the text for each tab
        TabLayoutMediator(b.tabLayout, b.viewPager, DriveTabSetup(this@DriveFragment)).attach()
        b.tabLayout.addOnTabSelectedListener(DriveTabSelectedListener(this@DriveFragment))

        // Badge tabs exist only if a context is present. Without them, the viewState observer
        // keeps returning early.
        context?.let { context ->
            winnersTab = TabWithBadge(context)
            ticketsTab = TabWithBadge(context)

            // Badge values are capped at 9999 on small screens and 99999 elsewhere.
            val maxBadgeCount = if (context.resources.getBoolean(R.bool.isSmallScreen)) 9999
            else 99999
            winnersTab?.maxValue = maxBadgeCount
            ticketsTab?.maxValue = maxBadgeCount

            winnersTab?.setTitleRes(R.string.drive_tab_winners_table, false)
            ticketsTab?.setTitleRes(R.string.drive_tab_my_tickets, false)
            // Index 0 is the winners tab and index 1 is the tickets tab. The viewState observer
            // updates the badge on the tickets tab.
            b.tabLayout.getTabAt(0)?.setCustomView(winnersTab)
            b.tabLayout.getTabAt(1)?.setCustomView(ticketsTab)
        }

        // Only on a fresh creation, and only once per fragment instance, the pager jumps to the
        // tickets tab without animation. The flag lives on the fragment, so a later recreated view
        // keeps the user's tab.
        if (savedInstanceState == null) {
            if (pendingInitialTab) {
                pendingInitialTab = false
                b.viewPager.setCurrentItem(1, false)
            }
        }
    }

    private var pendingInitialTab = true

    /**
     * Drops the view references so they do not outlive the view, and the observers return early
     * until new ones are set.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        winnersTab = null
        ticketsTab = null
        headerView = null
    }

    /**
     * Only a DriveDrawing chosen through a DrawingSelectorBundle is acted on. Any other bundle or
     * value type is ignored.
     */
    override fun deliverResult(value: Any?, selectorBundle: SelectorBundle) {
        if (selectorBundle is DrawingSelectorBundle) {
            val drawing = value as? DriveDrawing ?: return
            viewModel.driveRepository.selectDrive(drawing)
        }
    }

    /**
     * The host type picks the toolbar, and DrawerHost is checked first, so a host implementing
     * both gets the burger toolbar. The chosen toolbar is stored in headerView and returned.
     */
    override fun createNavigationController(
        activity: FragmentActivity,
        binding: ViewBinding,
    ): ToolbarController {
        with(binding as DriveBinding) {
            headerView = when (activity) {
                is DrawerHost -> {
                    BurgerMenuToolbar(
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle,
                        burgerMenuActivity = activity,
                    )
                }

                is MainFlowHost -> {
                    BottomMenuToolbar(
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle,
                        bottomMenuActivity = activity,
                    )
                }

                else -> {
                    FragmentToolbar(
                        activity = activity,
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle,
                    )
                }
            }

            return headerView!!
        }
    }

    /**
     * Only the toolbar container gets backgrounds from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: ViewBinding) =
        (binding as DriveBinding).run { createViewBackgrounds(arrayOf<View>(toolbarContainer), config) }

    // </tab-layout>
}
