/*
 * Shows a level-progress screen that switches between three parts of one binding: the header while
 * loading, the footer on error and the content group on success. Each success state fills texts, a
 * progress bar and refresh state, passes the page items to the pager adapter and restyles each
 * tab's custom view, including its width, margins and a Lottie animation. onBindingCreated wires
 * the pager, its inner RecyclerView padding, the tab mediator and the click and refresh listeners
 * once per view, before state updates arrive. A MediaPlayer is created on the first finished
 * animation and kept until the fragment itself is destroyed.
 */
@file:OptIn(KoinInternalApi::class)

package app.sba

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SbaLevelTabItemBinding
import app.ui.binding.ThreePartBinding
import app.ui.refresh.TaskRefreshListener
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.applyRefreshColors
import app.util.disableOverScrollBelowApi31
import app.util.setEnabledIfChanged
import app.util.setLayoutWidth
import app.util.setMarginsDefault
import app.util.setOnClickAction
import app.util.setPaddingsIfChanged
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import adapter.FlexiblePageAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Screen
import sba.anim.AnimHostListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class SbaFragment : BaseFragment<ThreePartBinding>(), AnimHostListener {

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen = OtherScreens.SBA

    /**
     * Built through a Koin factory in the fragment's Koin scope; viewModels ties its lifetime to
     * this fragment, not to the view.
     */
    internal val viewModel: SbaViewModel by viewModels {
        KoinViewModelFactory(SbaViewModel::class, getKoinScope())
    }
    /**
     * Measured width of the level text view from the first tab bound, reused for every later tab
     * and update; it is never reset, so it outlives view recreation.
     */
    private var cachedWidth: Int? = null
    /**
     * Created in onBindingCreated and nulled in onDestroyView; state updates that arrive while it
     * is null skip setItems through the safe call.
     */
    private var adapter: FlexiblePageAdapter? = null
    private var mediaPlayer: MediaPlayer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ThreePartBinding.inflate(inflater, container, false)

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; null
        // states and a missing binding are ignored.
        viewModel.viewState?.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding?.apply {
                when (state) {
                    is SbaState.Loading -> {
                        header.root.setVisibleOrGone(true)
                        footer.root.setVisibleOrGone(false)
                        successStateGroup.root.setVisibleOrGone(false)
                    }
                    is SbaState.Success -> {
                        header.root.setVisibleOrGone(false)
                        footer.root.setVisibleOrGone(false)
                        successStateGroup.root.setVisibleOrGone(true)

                        val sbaMainModel = state.model

                        successStateGroup.run {
                            iconImage.setVisibleOrGone(sbaMainModel.canOpenRules)
                            footerText.setTextIfChanged(sbaMainModel.leftMoneyForNextLevelPercentText)
                            // Progress is written only when it differs, with animation off, so
                            // repeated emissions of the same model do not redraw it.
                            if (progressIndicator.progress != sbaMainModel.leftMoneyForNextLevelUiProgress) {
                                progressIndicator.setProgressCompat(sbaMainModel.leftMoneyForNextLevelUiProgress, false)
                            }
                            hintText.setTextIfChanged(sbaMainModel.levelNameText)
                            hintText.setVisibleOrGone(sbaMainModel.isVisibleLevelName)
                            actionText.setTextIfChanged(sbaMainModel.leftMoneyForNextLevelText)
                            captionText.setTextIfChanged(sbaMainModel.leftMoneyForNextLevelLabelText)
                            subtitleText.setTextIfChanged(sbaMainModel.cashBackActiveText)
                            titleText.setTextIfChanged(sbaMainModel.cashBackActiveLeftTimeText)

                            subtitleText.setVisibleOrGone(sbaMainModel.isVisibleCashBackActive)
                            titleText.setVisibleOrGone(sbaMainModel.isVisibleCashBackActive)

                            labelText.setTextIfChanged(sbaMainModel.cashBackInactiveText)
                            valueText.setTextIfChanged(sbaMainModel.cashBackInactiveLeftTimeText)

                            labelText.setVisibleOrGone(sbaMainModel.isVisibleCashBackInactive)
                            valueText.setVisibleOrGone(sbaMainModel.isVisibleCashBackInactive)

                            // Guarded like the progress bar so an unchanged model does not re-set
                            // the refresh indicator.
                            if (swipeRefreshLayout.isRefreshing != sbaMainModel.isRefreshing) {
                                swipeRefreshLayout.isRefreshing = sbaMainModel.isRefreshing
                            }

                            adapter?.setItems(sbaMainModel.pageItems)

                            // Tabs are matched to page items by index; a position with no tab, no
                            // custom view or an item that is not an SbaLevelPageItem is skipped.
                            sbaMainModel.pageItems.forEachIndexed { position, item ->
                                successStateGroup.tabLayout.getTabAt(position)?.let { tab ->
                                    tab.customView?.let { customView ->
                                        SbaLevelTabItemBinding.bind(customView).apply {
                                            val sbaLevelTabModel = (item as? SbaLevelPageItem)?.sbaLevelTabModel
                                            if (sbaLevelTabModel != null) {
                                                levelTextView.setTextIfChanged(sbaLevelTabModel.levelText)
                                                rightProgressView.setVisibleOrGone(sbaLevelTabModel.rightProgressIsVisible)
                                                rightProgressView.setEnabledIfChanged(sbaLevelTabModel.rightProgressIsActive)

                                                levelDivisionImageView.setEnabledIfChanged(sbaLevelTabModel.levelIsActive)
                                                leftProgressView.setEnabledIfChanged(sbaLevelTabModel.levelIsActive)

                                                if (sbaLevelTabModel.isSbaBonusStateGot) {
                                                    // When setVisibilityIfChanged returns true the
                                                    // animation plays from frame 0; otherwise it is
                                                    // pinned at its last frame, so later emissions of
                                                    // the same state do not replay it.
                                                    val needAnimate = levelDivisionLottieView.setVisibilityIfChanged(View.VISIBLE)
                                                    if (needAnimate) {
                                                        levelDivisionLottieView.progress = 0f
                                                        levelDivisionLottieView.playAnimation()
                                                    } else {
                                                        levelDivisionLottieView.progress = 1f
                                                    }
                                                } else {
                                                    // INVISIBLE keeps the view's layout space, and
                                                    // resetting progress to 0 makes the next reveal
                                                    // start from the beginning.
                                                    levelDivisionLottieView.setVisibilityIfChanged(View.INVISIBLE)
                                                    levelDivisionLottieView.progress = 0f
                                                }

                                                fun setTabLevelImagePaddings(sizePx: Int) {
                                                    levelDivisionImageView.setPaddingsIfChanged(
                                                        sizePx, sizePx, sizePx, sizePx,
                                                    )
                                                }


                                                // Active levels show the image with no padding;
                                                // inactive ones get sba_level_inactive_padding on
                                                // all four sides, which shrinks the image inside its
                                                // bounds.
                                                if (sbaLevelTabModel.levelIsActive) {
                                                    setTabLevelImagePaddings(0)
                                                } else {
                                                    val inactivePaddingDimen = resources.getDimensionPixelSize(R.dimen.sba_level_inactive_padding)
                                                    setTabLevelImagePaddings(inactivePaddingDimen)
                                                }

                                                sbaLevelTabModel.leftLevel.let { leftLevel ->
                                                    levelContainer.setVisibleOrGone(leftLevel.isVisible)

                                                    leftLevelTextView.setTextIfChanged(leftLevel.levelText)
                                                    leftRightProgressView.setEnabledIfChanged(leftLevel.rightProgressIsActive)
                                                }

                                                val screenSize = AndroidUtils.getScreenSize(requireContext())
                                                val screenWidth = screenSize.x

                                                // Measuring with 0, 0 (unspecified specs) yields the
                                                // text's natural width; this happens only while
                                                // cachedWidth is null.
                                                val widthToSet = cachedWidth ?: run {
                                                    levelTextView.measure(0, 0)
                                                    val width = levelTextView.measuredWidth
                                                    cachedWidth = width
                                                    width
                                                }

                                                // Tab width follows the screen; the first and last tabs get extra space so they can be centered
                                                val centerLineWidthReal = resources.getDimensionPixelSize(R.dimen.normalSpace) * 2
                                                // Example: screen 1080, normalSpace 16 gives
                                                // centerLineWidthReal 32; with widthToSet 100,
                                                // newWidth = (1080 - 132) / 2 = 474.
                                                var newWidth = (screenWidth - (centerLineWidthReal + widthToSet)) / 2

                                                // Floor so a narrow screen still fits the text: with
                                                // thinSpace 4 and widthToSet 100, minWidth is 108,
                                                // and 474 stays as is.
                                                val minWidth = widthToSet + resources.getDimensionPixelSize(R.dimen.thinSpace) * 2
                                                if (newWidth < minWidth) {
                                                    newWidth = minWidth
                                                }

                                                var marginStart = 0

                                                var marginEnd = 0
                                                var leftLevelMarginStart = 0
                                                // The first tab grows by half the screen minus half
                                                // its width so its level line can sit at the screen
                                                // center: 540 - 237 = 303, giving 777. A negative
                                                // result is clamped to 0. An item flagged both first
                                                // and last takes only this branch.
                                                if (sbaLevelTabModel.isFirst) {
                                                    marginStart = if (screenWidth / 2 - newWidth / 2 < 0) {
                                                        0
                                                    } else {
                                                        screenWidth / 2 - newWidth / 2
                                                    }
                                                    newWidth += marginStart

                                                    // Shifts the left-level container by half the center
                                                    // line, 16 in the example, and by 0 when that half
                                                    // is not positive.
                                                    leftLevelMarginStart = if (centerLineWidthReal / 2 > 0) {
                                                        centerLineWidthReal / 2
                                                    } else {
                                                        0
                                                    }
                                                } else if (sbaLevelTabModel.isLast) {
                                                    // The last tab gets the same extra space on its end
                                                    // side, 303 in the example, computed without the
                                                    // clamp used for the first tab.
                                                    marginEnd = screenWidth / 2 - newWidth / 2
                                                    newWidth += marginEnd
                                                }

                                                root.setLayoutWidth(newWidth)

                                                // Margins on the center view keep the level divider
                                                // out of the added space, so it lines up with the
                                                // screen center.
                                                levelDivisionCenterView.setMarginsDefault(left = marginStart, right = marginEnd)
                                                levelContainer.setMarginsDefault(left = leftLevelMarginStart)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is SbaState.Error -> {
                        header.root.setVisibleOrGone(false)
                        footer.root.setVisibleOrGone(true)
                        successStateGroup.root.setVisibleOrGone(false)
                    }
                }
            }
        }
    }

    /**
     * Runs once per created view, so every listener and the adapter here are rebuilt after the
     * view is recreated.
     */
    override fun onBindingCreated(binding: ThreePartBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.apply {
            successStateGroup.contentScroll.disableOverScrollBelowApi31()
            footer.root.disableOverScrollBelowApi31()

            successStateGroup.iconImage.setOnClickAction(RulesClickListener(this@SbaFragment))

            successStateGroup.swipeRefreshLayout.apply {
                applyRefreshColors(activity)
                setOnRefreshListener(TaskRefreshListener(2, this@SbaFragment))
            }

            // The adapter starts with an empty item list; real pages arrive with the first success
            // state.
            adapter = FlexiblePageAdapter(this@SbaFragment, PageViewItems.empty.items)
            successStateGroup.viewPager.apply {
                setAdapter(this@SbaFragment.adapter)
                // Keeps two pages on each side of the current one alive, so neighbouring level
                // pages stay laid out.
                offscreenPageLimit = 2
            }

            // ViewPager2 keeps its RecyclerView as child 0; the safe cast leaves the padding steps
            // skipped if that child is something else.
            val recyclerView = successStateGroup.viewPager.getChildAt(0) as? RecyclerView
            // Side padding centers a page of minimum width: screen 1080 with a 600 dimen gives 240
            // per side, and it is clamped to 0 when the dimen exceeds the screen.
            val margin = ((AndroidUtils.getScreenSize(requireContext()).x - resources.getDimensionPixelSize(R.dimen.sba_level_page_min_width)) / 2).let {
                if (it < 0) {
                    0
                } else it
            }
            recyclerView?.setPadding(margin, 0, margin, 0)
            // Turning clipToPadding off lets neighbouring pages draw inside the padding, so they
            // peek in from the sides.
            recyclerView?.clipToPadding = false
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

            successStateGroup.viewPager.setPageTransformer(PlayerParamsRestorer())

            // Links the tab strip to the pager so tabs follow its pages, each configured by
            // LevelTabConfigurationStrategy.
            TabLayoutMediator(
                successStateGroup.tabLayout,
                successStateGroup.viewPager,
                LevelTabConfigurationStrategy(),
            ).attach()

            successStateGroup.tabLayout.addOnTabSelectedListener(TabSelectionListener(this@SbaFragment))

            successStateGroup.tabLayout.setOnTouchListener(ConsumingTouchListener())

            header.labelText.setOnClickAction(RefreshClickListener(this@SbaFragment))
        }
    }


    /**
     * The player is created on the first call and reused after that; MediaPlayer.create returns
     * null on failure, in which case start is skipped and creation is tried again on the next
     * call.
     */
    override fun onAnimFinished() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.open_chest_sound)
        }
        mediaPlayer?.start()
    }

    /**
     * Released here rather than in onDestroyView, so one player serves every view this fragment
     * instance creates.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The adapter is built with this fragment and is dropped along with the view; onBindingCreated
     * makes a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }


    companion object {

        const val defaultPosition = 0

        /**
         * Restyles a tab's level text by resolving shapeRes as a theme attribute to a text
         * appearance and fillColorAttr to a text color; it does nothing for a null tab, a tab
         * without a custom view or an unresolved attribute.
         */
        fun bindTabView(fragment: SbaFragment, tab: TabLayout.Tab?, shapeRes: Int, fillColorAttr: Int) {
            tab ?: return
            tab.customView?.let { tabView ->
                val view = SbaLevelTabItemBinding.bind(tabView)
                AndroidUtils
                    .resolveThemeAttributeResourceId(fragment.requireContext(), shapeRes)
                    ?.let { resourceId ->
                        view.levelTextView.run {
                            TextViewCompat.setTextAppearance(this, resourceId)
                            setTextColorInt(AndroidUtils.resolveThemeAttribute(fillColorAttr, fragment.requireContext()))
                        }
                    }
            }
        }
    }
}

/**
 * Private aliases that name the binding's content part and its refresh layout for the code above.
 */
private val ThreePartBinding.successStateGroup get() = content

private val app.ui.binding.TabbedRefreshBinding.swipeRefreshLayout get() = refreshLayout
