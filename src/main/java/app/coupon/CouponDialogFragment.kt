/*
 * Shows a bet coupon as a full-height bottom sheet and keeps its views in step with the
 * CouponViewModel it gets from Koin, built with the bundle passed in the arguments. The header,
 * buttons, amount and balance views are redrawn from LiveData emissions; each section is compared
 * with the previously stored state, so only changed parts are touched. A ViewPager2 holds one page
 * per coupon type, and a TabLayout shows the item count for each. A popup list under the title
 * sends a chosen system variant back to the view model. Scroll and shake effects reach into the
 * current page's RecyclerView to bring multi-bet items or flagged items into view.
 */
package app.coupon

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.model.IS_QA
import com.welteza.app.model.Screen
import com.welteza.app.model.System2
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.AmountView
import com.welteza.app.uiCore.widget.BonusBalanceButton
import com.welteza.app.uiCore.widget.BonusBalancesView
import com.welteza.app.uiCore.widget.CoefficientChangedView
import com.welteza.app.uiCore.widget.CouponTab
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.MainScreenBinding2
import app.ui.binding.CouponItemBinding as CouponStakeBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.coupon4.CouponItemViewHolder
import app.util.animateAlphaDefault as animateAlpha
import app.util.animateLayoutDefault as animateLayoutChanges
import app.util.setAlphaIfChanged as applyAlpha
import app.util.setAnimationProgress as applyProgress
import app.util.setAnimationSpeed as applySpeed
import app.util.setVisibilityIfChanged as applyVisibility
import app.util.setOnClickAction as attachClick
import app.util.setBottomMargin as changeMarginBottom
import app.util.setMarginStart as changeMarginStart
import app.util.setTextIfChanged as changeText
import app.util.setVisibleOrGone as changeVisibility
import app.util.setWrappedText as changeWrappedText
import app.util.disableOverScrollBelowApi31 as disableOverScroll
import app.util.playAnimationIfVisible as runAnimation
import app.util.scrollToPositionThen as smoothScrollableScrollToPosition
import app.util.booleanToFloat as toAlpha
import app.util.animateAlpha as toggleAlphaVisibility
import app.util.vibrate
import ui.coupon.CouponItem2
import adapter.FlexibleItemAdapter
import adapter.ScrollPosition
import callbacks2.ItemListener
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Drives the coupon dialog: createBinding builds the views, onBindingCreated wires clicks, tabs
 * and the pager, subscribeObservers renders state, and onDestroy drops the held references.
 */
class CouponDialogFragment : BaseBottomSheetDialog<MainScreenBinding2>(), ItemListener {

    /**
     * Built in onBindingCreated and held so onItem can close it after a pick and onDestroy can
     * dismiss it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The last state drawn by the main observer; each section is redrawn only when it differs from
     * this, and null means the next emission draws everything.
     */
    var lastState: CouponViewState? = null

    /**
     * Custom tab views kept so their counts and selection can be updated; they stay null before
     * onBindingCreated and after onDestroy, and every caller uses safe calls.
     */
    var systemTab: CouponTab? = null
    var expressTab: CouponTab? = null
    var ordinarTab: CouponTab? = null

    /**
     * Holds the isBalanceHidden flag of the previous balance emission; null until the first one,
     * so the first state is applied without the toggle animation.
     */
    var lastBalanceVisible: Boolean? = null
    /**
     * Stays true until the initial coupon type from the bundle has been applied once; it is never
     * set back, so later view creations on the same instance keep the page the user is on.
     */
    var initialTypeApplied = true

    /** The debug log that the list actions write to. */
    val logger get() = config

    /** The dialog's views, for the pages that follow its bottom content. */
    val mainBinding get() = binding

    /**
     * Backs the popup list under the title and passes this fragment as its ItemListener, whose
     * onItem and trackEvent are overridden here.
     */
    val adapter = FlexibleItemAdapter(this)

    /**
     * Gap added after the title text when placing the chevron.
     */
    private val thinSpace by lazy { resources.getDimensionPixelSize(R.dimen.thinSpace) }
    /**
     * Bottom margin for the pager while the coupon holds items; it is 0 when the coupon is empty.
     */
    private val viewPagerMarginBottom by lazy { resources.getDimensionPixelSize(R.dimen.couponViewPagerMarginBottom) }
    /**
     * Read once from the arguments; the typed getSerializable overload exists from API 33, and
     * older versions use the untyped call with a safe cast. A missing or wrongly typed value falls
     * back to CouponDialogBundle.default.
     */
    private val couponBundle by lazy {
        val bundle = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("COUPON_DIALOG_BUNDLE", CouponDialogBundle::class.java)
        } else {
            arguments?.getSerializable("COUPON_DIALOG_BUNDLE") as? CouponDialogBundle
        }
        bundle ?: CouponDialogBundle.default
    }

    /**
     * The bundle is handed to the view model's constructor through Koin parameters, so
     * couponBundle is read on first access to the view model.
     */
    val viewModel4: CouponViewModel by viewModel(parameters = { parametersOf(couponBundle) })
    /**
     * Same instance as viewModel4, under another name.
     */
    val viewModel2: CouponViewModel get() = viewModel4

    /**
     * Finds the list of the page now shown: ViewPager2's first child is its inner RecyclerView,
     * whose holder at currentItem is the page's FragmentViewHolder, and that page's recycler_view
     * gives the layout manager and adapter. Null at any step, such as no binding, a page not yet
     * bound or a different manager or adapter type, makes the whole result null.
     */
    fun getRecyclerAndManager(): Triple<RecyclerView, WrappedLinearLayoutManager, FlexibleItemAdapter>? {
        val b = binding ?: return null
        val viewPager = b.viewPager
        val rv = viewPager[0] as? RecyclerView ?: return null
        val holder = rv.findViewHolderForAdapterPosition(viewPager.currentItem)
        val item = holder as? FragmentViewHolder ?: return null
        val recycler = item.itemView.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        val manager = recycler.layoutManager as? WrappedLinearLayoutManager ?: return null
        val adapter = recycler.adapter as? FlexibleItemAdapter ?: return null
        return Triple(recycler, manager, adapter)
    }

    // Decides how the multi-bet items in the visible range are brought to the user's attention
    fun resolveScrollTarget(): ScrollTarget {
        val views = getRecyclerAndManager() ?: return ScrollTarget.Idle
        val manager = views.second
        // Arguments go last first, in the order collectMultiBraneVan expects.
        val holders = collectMultiBraneVan(manager.findLastVisibleItemPosition(), manager.findFirstVisibleItemPosition(), views)
        if (holders.isEmpty()) {
            return ScrollTarget.Idle
        }
        // The second call uses the completely visible range, so an empty result means the only
        // item is partly off screen.
        if (holders.size == 1 && collectMultiBraneVan(manager.findLastCompletelyVisibleItemPosition(), manager.findFirstCompletelyVisibleItemPosition(), views).isEmpty()) {
            return ScrollTarget.NotAnimatedDirectly(holders.first().first)
        }
        vibrate(context, 2, 50L)
        for ((_, holder) in holders) {
            // The cast assumes every CouponItemViewHolder found here is bound with the coupon item
            // binding.
            runAnimation(R.anim.shake_button, (holder.binding as CouponStakeBinding).currentStakeValueTextView)
        }
        return ScrollTarget.Animated
    }

    /**
     * The popup is dismissed before the selection is sent. The selection is dropped unless the
     * current mode is the system one.
     */
    override fun onItem(item: System2.Item) {
        // The popup is dismissed only if it is currently showing.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        val vm = viewModel4
        val holderState = vm.couponState.currentCalculator() as? SystemWinnings ?: return
        vm.postIfChanged(SetSelectedVariantIfChanged(holderState, item))
    }

    /**
     * Only event 5601 is handled; its work runs in a coroutine on the view model, and every other
     * id is ignored.
     */
    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        if (eventId == 5601) {
            val vm = viewModel4
            vm.launch { vm.onZeroPercentsCommissionClicked() }
        }
    }

    /**
     * Looks up each required child by id and throws with the resource name of the first one
     * missing. missingId is set before each lookup, so a break out of the labelled do-while(false)
     * block leaves the id that failed for the message after the loop. action_button,
     * balance_barrier and top_divider_view must exist but are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainScreenBinding2 {
        val root = inflater.inflate(R.layout.dialog_coupon, container, false)
        var missingId = R.id.action_button
        binding@ do {
            if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.action_button) == null) break@binding
            missingId = R.id.amount_view
            val amountView = ViewBindings.findChildViewById<AmountView>(root, R.id.amount_view) ?: break@binding
            missingId = R.id.badge_text_view
            val badgeTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.badge_text_view) ?: break@binding
            missingId = R.id.balance_barrier
            if (ViewBindings.findChildViewById<Barrier>(root, R.id.balance_barrier) == null) break@binding
            missingId = R.id.balance_button
            val balanceButton = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.balance_button) ?: break@binding
            missingId = R.id.balance_container
            val balanceContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.balance_container) ?: break@binding
            missingId = R.id.balance_hidden_text_view
            val balanceHiddenTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.balance_hidden_text_view) ?: break@binding
            missingId = R.id.balance_text_view
            val balanceTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.balance_text_view) ?: break@binding
            missingId = R.id.bonus_balance_button
            val bonusBalanceButton = ViewBindings.findChildViewById<BonusBalanceButton>(root, R.id.bonus_balance_button) ?: break@binding
            missingId = R.id.bonus_balances_view
            val bonusBalancesView = ViewBindings.findChildViewById<BonusBalancesView>(root, R.id.bonus_balances_view) ?: break@binding
            missingId = R.id.bottom_content
            val bottomContent = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bottom_content) ?: break@binding
            missingId = R.id.change_settings_button
            val changeSettingsButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.change_settings_button) ?: break@binding
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.close_button) ?: break@binding
            missingId = R.id.coefficient_changed_view
            val coefficientChangedView = ViewBindings.findChildViewById<CoefficientChangedView>(root, R.id.coefficient_changed_view) ?: break@binding
            missingId = R.id.coefficient_text_view
            val coefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.coefficient_text_view) ?: break@binding
            missingId = R.id.delete_unavailable_button
            val deleteUnavailableButton = ViewBindings.findChildViewById<LoadingButton>(root, R.id.delete_unavailable_button) ?: break@binding
            missingId = R.id.extra_coefficient_text_view
            val extraCoefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.extra_coefficient_text_view) ?: break@binding
            missingId = R.id.lock_view
            val lockView = ViewBindings.findChildViewById<View>(root, R.id.lock_view) ?: break@binding
            missingId = R.id.ordinar_constraint_image_view
            val ordinarConstraintImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ordinar_constraint_image_view) ?: break@binding
            missingId = R.id.place_bet_button
            val placeBetButton = ViewBindings.findChildViewById<LoadingButton>(root, R.id.place_bet_button) ?: break@binding
            missingId = R.id.place_bonus_bet_button
            val placeBonusBetButton = ViewBindings.findChildViewById<LoadingButton>(root, R.id.place_bonus_bet_button) ?: break@binding
            missingId = R.id.possible_win_label_text_view
            val possibleWinLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.possible_win_label_text_view) ?: break@binding
            missingId = R.id.possible_win_value_text_view
            val possibleWinValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.possible_win_value_text_view) ?: break@binding
            missingId = R.id.previous_coefficient_text_view
            val previousCoefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.previous_coefficient_text_view) ?: break@binding
            // The root is cast without a check, so the layout's top view has to be a
            // ConstraintLayout.
            val rootLayout = root as ConstraintLayout
            missingId = R.id.subtitle_text_view
            val subtitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.subtitle_text_view) ?: break@binding
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout) ?: break@binding
            missingId = R.id.title_button
            val titleButton = ViewBindings.findChildViewById<View>(root, R.id.title_button) ?: break@binding
            missingId = R.id.title_chevron_image_view
            val titleChevronImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.title_chevron_image_view) ?: break@binding
            missingId = R.id.title_text_view
            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.title_text_view) ?: break@binding
            missingId = R.id.toggle_balance_visibility_button
            val toggleBalanceVisibilityButton = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.toggle_balance_visibility_button) ?: break@binding
            missingId = R.id.top_divider_view
            if (ViewBindings.findChildViewById<View>(root, R.id.top_divider_view) == null) break@binding
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager) ?: break@binding
            // The argument order must match the MainScreenBinding2 constructor, with the root
            // first and the views after it in id order.
            return MainScreenBinding2(
                rootLayout,
                amountView,
                badgeTextView,
                balanceButton,
                balanceContainer,
                balanceHiddenTextView,
                balanceTextView,
                bonusBalanceButton,
                bonusBalancesView,
                bottomContent,
                changeSettingsButton,
                closeButton,
                coefficientChangedView,
                coefficientTextView,
                deleteUnavailableButton,
                extraCoefficientTextView,
                lockView,
                ordinarConstraintImageView,
                placeBetButton,
                placeBonusBetButton,
                possibleWinLabelTextView,
                possibleWinValueTextView,
                previousCoefficientTextView,
                subtitleTextView,
                tabLayout,
                titleButton,
                titleChevronImageView,
                titleTextView,
                toggleBalanceVisibilityButton,
                viewPager,
            )
        } while (false)
        // Reached only through a break; the successful path returns inside the block.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModel(): BaseViewModel = viewModel4
    override fun getScreen(): Screen = Screen.COUPON

    /**
     * Registers observers tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again when it is recreated.
     */
    override fun subscribeObservers() {
        super.subscribeObservers()

        // Emissions that arrive after the view is gone are skipped because binding is null.
        viewModel4.state.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe
            val binding = this.binding ?: return@observe
            // Changes are animated only when the view was created more than 500 ms ago; for
            // example, an emission 200 ms after creation is applied instantly, so the first draw
            // does not animate.
            val needAnimate = ((System.currentTimeMillis() - viewCreatedTime) > 500L)

            val isDisabledFlow = vs.isLocked
            // While the coupon is locked the dialog cannot be cancelled, and the lock view covers
            // the content.
            isCancelable = !isDisabledFlow

            binding.lockView.changeVisibility(isDisabledFlow)

            // The same item count is shown on all three tabs.
            val num = vs.couponSize
            systemTab?.setNumber(num)
            expressTab?.setNumber(num)
            ordinarTab?.setNumber(num)

            val lastDrawerState = lastState

            val marginBottom = if (num > 0) viewPagerMarginBottom else 0
            // hasChanged counts view properties that really changed, using the Boolean or Int
            // results of the change helpers; any count above 0 later starts a layout animation on
            // bottomContent.
            var hasChanged = if (binding.viewPager.changeMarginBottom(marginBottom)) 1 else 0
            val bottomContent = binding.bottomContent
            if (bottomContent.changeVisibility(num > 0)) hasChanged++

            val tabState = vs.data
            val lastTabState = lastDrawerState?.data

            // Because lastState is null at first, the first emission always takes this branch.
            if (tabState != lastTabState) {
                adapter.submitList(tabState.popupWindowItems)

                val titleTextView = binding.titleTextView
                val title = tabState.titleText
                // The chevron's start margin is padding plus measured title width plus thinSpace;
                // for example, padding 16 px, text 120 px and thinSpace 4 px put it 140 px from
                // the start.
                val measureTextWidth = titleTextView.paint.measureText(title.toString()).roundToInt()
                val contentWidth = titleTextView.paddingStart + measureTextWidth
                val selectedWidth = thinSpace + contentWidth

                binding.titleButton.changeVisibility(tabState.isTitleButtonVisible)
                // SPANNABLE keeps any spans in the title text.
                titleTextView.setText(title, TextView.BufferType.SPANNABLE)

                val coefficientTextView = binding.coefficientTextView
                coefficientTextView.isEnabled = tabState.isCoefficientEnabled
                val previousCoefficientTextView = binding.previousCoefficientTextView
                previousCoefficientTextView.isEnabled = tabState.isPreviousCoefficientEnabled

                val badgeTextView = binding.badgeTextView
                if (badgeTextView.changeText(tabState.badgeText)) hasChanged++
                if (badgeTextView.changeVisibility(tabState.isBadgeVisible)) hasChanged++
                if (binding.subtitleTextView.changeWrappedText(tabState.subtitleTW)) hasChanged++
                if (coefficientTextView.changeText(tabState.coefficientText)) hasChanged++

                val titleChevronImageView = binding.titleChevronImageView
                if (titleChevronImageView.changeVisibility(tabState.isTitleChevronVisible)) hasChanged++
                if (titleChevronImageView.changeMarginStart(selectedWidth)) hasChanged++

                val extraCoefficientTextView = binding.extraCoefficientTextView
                if (extraCoefficientTextView.changeText(tabState.extraCoefficientText)) hasChanged++
                if (extraCoefficientTextView.changeVisibility(tabState.isExtraCoefficientVisible)) hasChanged++

                if (binding.ordinarConstraintImageView.changeVisibility(tabState.isOrdinarConstraintVisible)) hasChanged++
                if (previousCoefficientTextView.changeText(tabState.previousCoefficientText)) hasChanged++
            }

            val buttonsState = vs.buttons
            // Each button gets its new model, animated after the first 500 ms; then its visibility
            // is applied, and changes to it are counted.
            if (buttonsState != lastDrawerState?.buttons) {
                val placeBetButton = binding.placeBetButton
                placeBetButton.updateModel(buttonsState.placeBet.model, needAnimate)
                val placeBonusBet = buttonsState.placeBonusBet
                val placeBonusBetButton = binding.placeBonusBetButton
                placeBonusBetButton.updateModel(placeBonusBet.model, needAnimate)
                val deleteUnavailable = buttonsState.deleteUnavailable
                val deleteUnavailableButton = binding.deleteUnavailableButton
                deleteUnavailableButton.updateModel(deleteUnavailable.model, needAnimate)

                if (applyVisibility(buttonsState.placeBet.visibility, placeBetButton)) hasChanged++
                if (applyVisibility(placeBonusBet.visibility, placeBonusBetButton)) hasChanged++
                if (applyVisibility(deleteUnavailable.visibility, deleteUnavailableButton)) hasChanged++
            }

            val coefficientChangedState = vs.special
            // The coefficient-changed banner is updated and shown or hidden only when its state
            // differs.
            if (coefficientChangedState != lastDrawerState?.special) {
                val coefficientChangedView = binding.coefficientChangedView
                coefficientChangedView.updateViewState(coefficientChangedState.viewState, needAnimate)
                if (coefficientChangedView.changeVisibility(coefficientChangedState.isVisible)) hasChanged++
            }

            val possibleWinState = vs.possibleWin
            if (possibleWinState != lastDrawerState?.possibleWin) {
                if (binding.possibleWinLabelTextView.changeWrappedText(possibleWinState.labelTW)) hasChanged++
                if (binding.possibleWinValueTextView.changeWrappedText(possibleWinState.valueTW)) hasChanged++
            }

            val amountState = vs.amountViewState
            // Setting the amount view state is not counted in hasChanged, so it alone does not
            // start the layout animation.
            val amountChanged = amountState != lastDrawerState?.amountViewState
            val amountView = binding.amountView
            if (amountChanged) {
                amountView.setViewState(amountState)
            }

            val bonusBalancesState = vs.bonusBalancesViewState
            if (bonusBalancesState != lastDrawerState?.bonusBalancesViewState) {
                // updateViewState returns how many of its views changed, and that number is added
                // to the count.
                hasChanged += binding.bonusBalancesView.updateViewState(bonusBalancesState, needAnimate)
            }

            val bonusButtonState = vs.bonusBalanceButtonViewState
            // The amount input and bonus balance button swap places through alpha: in bonus mode
            // the amount view goes to 0 and the button to 1, and the other way round otherwise.
            // The fade is animated only after the startup window.
            if (bonusButtonState != lastDrawerState?.bonusBalanceButtonViewState) {
                val bonusBalanceButton = binding.bonusBalanceButton
                bonusBalanceButton.bindViewState(bonusButtonState)
                val isBonusMode = vs.isBonusBalanceButtonVisible
                val amountAlpha = if (isBonusMode) 0.0f else 1.0f
                val bonusAlpha = if (isBonusMode) 1.0f else 0.0f
                if (needAnimate) {
                    binding.amountView.animateAlpha(amountAlpha)
                    binding.bonusBalanceButton.animateAlpha(bonusAlpha)
                } else {
                    amountView.applyAlpha(amountAlpha)
                    bonusBalanceButton.applyAlpha(bonusAlpha)
                }
            }

            // Stored only after all sections are drawn, so the next emission compares against this
            // one.
            lastState = vs

            if (needAnimate && hasChanged > 0) {
                bottomContent.animateLayoutChanges()
            }
        }

        // Shows the balance text and its hidden form, and animates the eye toggle only when the
        // hidden flag flips between two emissions.
        viewModel4.balanceState.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe
            val binding = this.binding ?: return@observe
            val needAnimate = ((System.currentTimeMillis() - viewCreatedTime) > 500L)

            binding.run {
                balanceTextView.changeText(vs.balanceText)
                balanceHiddenTextView.changeText(vs.balanceHiddenText)

                val previous = lastBalanceVisible
                val isHidden = vs.isBalanceHidden
                // False on the first emission, since previous is null, and whenever the flag is
                // unchanged.
                val needToggleAnimate = previous != null && isHidden != previous
                lastBalanceVisible = isHidden

                if (needToggleAnimate) {
                    // A positive speed plays the Lottie animation forward towards hidden and a
                    // negative one plays it back towards shown.
                    toggleBalanceVisibilityButton.applySpeed(if (isHidden) 5.0f else -5.0f)
                    toggleBalanceVisibilityButton.playAnimation()
                } else {
                    // Without a toggle, the animation jumps to its end frame when hidden and its
                    // start frame when shown.
                    toggleBalanceVisibilityButton.applyProgress(if (isHidden) 1.0f else 0.0f)
                }

                // The two texts cross-fade over 500 ms, animated only on a toggle; the visible
                // text has alpha 1 and the other 0.
                balanceTextView.toggleAlphaVisibility(isHidden.not().toAlpha(), 500L, needToggleAnimate)
                balanceHiddenTextView.toggleAlphaVisibility(
                    isHidden.toAlpha(),
                    500L,
                    needToggleAnimate
                )

                if (needAnimate && needToggleAnimate) {
                    balanceContainer.animateLayoutChanges()
                }
            }
        }

        // Each non-null event shakes the header's badge, coefficient and constraint views and
        // vibrates.
        val balanceErrorLive =
            viewModel4.placeBetFinishedEventData
        balanceErrorLive?.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe
            val binding = this.binding ?: return@observe
            runAnimation(R.anim.shake_error_8dp, binding.badgeTextView)
            runAnimation(R.anim.shake_error_8dp, binding.coefficientTextView)
            runAnimation(R.anim.shake_error_8dp, binding.extraCoefficientTextView)
            runAnimation(R.anim.shake_error_8dp, binding.ordinarConstraintImageView)
            runAnimation(R.anim.shake_error_8dp, binding.previousCoefficientTextView)
            vibrate(context, 2, 50L)
        }

        // A non-null message puts the amount view into its selected state with the message as
        // hint, focuses it at once, shakes it and vibrates; a null value does nothing.
        val toastLive = viewModel4.validationMessageData
        toastLive.observe(viewLifecycleOwner) { errorText ->
            if (errorText != null) {
                val b = binding ?: return@observe
                b.amountView.run {
                    selectedState = true
                    hintText = errorText
                    updateSelectedState()
                    focusAfterDelay(0L)

                    runAnimation(R.anim.shake_error_8dp, this)
                }
                vibrate(context, 2, 50L)
            }
        }

        // Effects are skipped when the current page's list cannot be reached.
        viewModel4.contentState.observe(viewLifecycleOwner) { effect ->
            effect ?: return@observe
            val views = getRecyclerAndManager() ?: return@observe
            val (recyclerView, manager, listAdapter) = views
            when (effect) {
                is CouponUiEffect.ShakeItems -> {
                    // Matching uses item ids; an empty id set or no matching item in the adapter
                    // list ends the effect after a log line.
                    val itemsIds = effect.items.map { it.id }.toSet()
                    if (itemsIds.isEmpty()) {
                        config.logWithTag("[ShakeItems] itemsIds are empty, return", "COUPON_DEBUG_TAG")
                        return@observe
                    }

                    val list = listAdapter.currentList
                    // Keeps only CouponItem2 entries, so other row types never match.
                    val listPositions = list.mapIndexedNotNull { index, listItem ->
                        if (listItem is CouponItem2 && itemsIds.contains(listItem.id)) index
                        else null
                    }

                    if (listPositions.isEmpty()) {
                        config.logWithTag("[ShakeItems] positions are empty, return", "COUPON_DEBUG_TAG")
                        return@observe
                    }

                    config.logWithTag("[ShakeItems] positions = $listPositions", "COUPON_DEBUG_TAG")

                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                    config.logWithTag(
                        "[ShakeItems] first visible position = $firstVisibleItemPosition, last visible position = $lastVisibleItemPosition",
                        "COUPON_DEBUG_TAG"
                    )

                    val positionsVisible = mutableSetOf<Int>()

                    // Collects the matching positions that fall in the visible range; for example,
                    // matches at [2, 9] with 0..5 visible give {2}.
                    val double = firstVisibleItemPosition..lastVisibleItemPosition
                    for (topPosition in double) {
                        if (topPosition in listPositions) positionsVisible.add(topPosition)
                        if (topPosition == lastVisibleItemPosition) break
                    }

                    if (positionsVisible.isEmpty()) {
                        config.logWithTag(
                            "[ShakeItems] no positions between $firstVisibleItemPosition..$lastVisibleItemPosition, need to scroll",
                            "COUPON_DEBUG_TAG"
                        )
                        // No match is on screen, so the list scrolls to the first match, centered
                        // with a 75 dp offset, and ShakeVisibleItemsAction gets a copy of all
                        // matching positions to run after the scroll.
                        manager.scrollMode = ScrollPosition.TO_CENTER
                        manager.smoothOffsetInDp = 75.0f
                        recyclerView.smoothScrollableScrollToPosition(
                            listPositions.first(),
                            ShakeVisibleItemsAction(views, ArrayList(listPositions), this@CouponDialogFragment),
                        )
                        return@observe
                    }

                    config.logWithTag(
                        "[ShakeItems] positions between $firstVisibleItemPosition..$lastVisibleItemPosition = $positionsVisible, shake that",
                        "COUPON_DEBUG_TAG"
                    )

                    // Only positions whose views are laid out are shaken; positions without a view
                    // are skipped.
                    val viewList = mutableListOf<View>()
                    for (topPosition in positionsVisible) {
                        manager.findViewByPosition(topPosition)?.let { item -> viewList.add(item) }
                    }

                    for (item in viewList) {
                        // Both current and previous stake views are shaken; either lookup may
                        // return null if the row lacks that view.
                        val currentStakeView = item.findViewById<View>(R.id.current_stake_value_text_view)
                        val previousStakeView = item.findViewById<View>(R.id.previous_stake_value_text_view)
                        runAnimation(R.anim.shake_error_8dp, currentStakeView)
                        runAnimation(R.anim.shake_error_8dp, previousStakeView)
                    }
                }

                is CouponUiEffect.ScrollToItem -> {
                    val list = listAdapter.currentList
                    // indexOfLast gives -1 when nothing matches, which equals
                    // RecyclerView.NO_POSITION.
                    val position = list.indexOfLast { listItem -> listItem is CouponItem2 && listItem.id == effect.item.id }
                    if (position == RecyclerView.NO_POSITION) {
                        config.logWithTag("[ScrollToItem] position = NO_POSITION, return", "COUPON_DEBUG_TAG")
                        return@observe
                    }

                    val logItemTitle = effect.item.match.name
                    val logSubItemTitle = effect.item.stake.name

                    config.logWithTag(
                        "[ScrollToItem] scroll to position = $position | $logItemTitle, $logSubItemTitle",
                        "COUPON_DEBUG_TAG"
                    )

                    // Scroll settings are set on the manager before the smooth scroll so they
                    // apply to it; this one uses a 100 dp offset.
                    manager.scrollMode = ScrollPosition.TO_CENTER
                    manager.smoothOffsetInDp = 100.0f

                    recyclerView.smoothScrollToPosition(position)
                }

                else -> Unit
            }
        }

        viewModel4.refreshEventData
            .observe(viewLifecycleOwner) { event ->
                event ?: return@observe
                // Runs resolveScrollTarget first; if it already shook items nothing more happens,
                // otherwise the list scrolls and passes a callback built with this fragment.
                when (val action = resolveScrollTarget()) {
                    is ScrollTarget.Animated -> Unit

                    is ScrollTarget.Idle -> {
                        val (recyclerView, manager, listAdapter) = getRecyclerAndManager() ?: return@observe
                        // This is the first item that is added or being deleted and whose forMulti
                        // constraint is not NOTHING. It uses the same rule as
                        // collectMultiBraneVan.
                        val firstPosition = listAdapter.currentList.indexOfFirst { listItem ->
                            val state = (listItem as? CouponItem2)?.couponItemState
                            val couponItem = when (state) {
                                is CouponItemState.Added -> state.item
                                is CouponItemState.Deleting -> state.item
                                else -> null
                            }
                            couponItem != null &&
                                couponItem.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING
                        }
                        // Both scroll branches center the target with a 50 dp offset.
                        manager.scrollMode = ScrollPosition.TO_CENTER
                        manager.smoothOffsetInDp = 50.0f
                        recyclerView.smoothScrollableScrollToPosition(
                            firstPosition,
                            RunRefreshAction(this@CouponDialogFragment)
                        )
                    }

                    is ScrollTarget.NotAnimatedDirectly -> {
                        val (recyclerView, manager, _) = getRecyclerAndManager() ?: return@observe
                        manager.scrollMode = ScrollPosition.TO_CENTER
                        manager.smoothOffsetInDp = 50.0f
                        recyclerView.smoothScrollableScrollToPosition(
                            action.position,
                            RunRefreshTask(this@CouponDialogFragment)
                        )
                    }
                }
            }
    }

    /**
     * Sets up everything that does not depend on state: the title popup, click handlers, pager,
     * tabs and listeners. The order matters where the tab views are attached, since
     * TabLayoutMediator must create the tabs before getTabAt can return them.
     */
    override fun onBindingCreated(binding: MainScreenBinding2, savedInstanceState: Bundle?) {
        val ctx = requireActivity()

        // Read from popup_window_width and used as the popup's width.
        val marginHorizontal = ctx.resources.getDimensionPixelSize(R.dimen.popup_window_width)

        // Inflated without a parent, so the popup view has no layout params from a container.
        val popupView = LayoutInflater.from(ctx).inflate(R.layout.popup_window_list, null)

        val popupList = popupView.findViewById<RecyclerView>(R.id.popup_window_list)
        popupList.adapter = adapter
        popupList.layoutManager = WrappedLinearLayoutManager(ctx)
        popupList.disableOverScroll()

        // Focusable lets the popup take input focus; the title button opens it through
        // ShowDropdownAction, and the dismiss listener also gets the binding.
        PopupWindow(popupView, marginHorizontal, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isFocusable = true
            val action = ShowDropdownAction(it, binding)
            binding.titleButton.attachClick(action)
            it.setOnDismissListener(PopupDismissListener(binding))
            popupWindow = it
        }

        binding.previousCoefficientTextView.run {
            // Adds strike-through to the previous coefficient while keeping the existing paint
            // flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.closeButton.attachClick {
            dismiss()

            viewModel4.onTearDown()
        }

        binding.changeSettingsButton.attachClick {
            OpenDalteVanAction(this@CouponDialogFragment).invoke(it)
        }

        // An empty listener makes the view clickable, so taps on the lock overlay and the bottom
        // panel are consumed and do not reach views below.
        binding.lockView.setOnClickListener { }

        binding.bottomContent.setOnClickListener { }

        val viewPager = binding.viewPager
        viewPager.disableOverScroll()

        // One page per coupon type; the bundle's totalOrHandicapChanging value is passed to every
        // page.
        viewPager.adapter =
            CouponPagerAdapter(
                this,
                couponBundle.totalOrHandicapChanging
            )

        binding.amountView.listener = CouponAmountListener(this)

        // The empty configure callback leaves the tabs plain; their content comes from the custom
        // views set below.
        TabLayoutMediator(binding.tabLayout, viewPager) { _, _ -> }.attach()

        viewPager.registerOnPageChangeCallback(CouponPageChangeListener(this))

        val systemTab = CouponTab(ctx)
        val expressTab = CouponTab(ctx)
        val ordinarTab = CouponTab(ctx)
        systemTab.setTitleText(R.string.system)
        // Each tab caps its shown count at 99.
        systemTab.setMaxNumber(99)
        expressTab.setTitleText(R.string.express)
        expressTab.setMaxNumber(99)
        ordinarTab.setTitleText(R.string.ordinar)
        ordinarTab.setMaxNumber(99)
        // Tab order is ordinar, express, system, and CouponType.position is used as the pager
        // index, so the two orders must agree.
        binding.tabLayout.getTabAt(0)?.customView = ordinarTab
        binding.tabLayout.getTabAt(1)?.customView = expressTab
        binding.tabLayout.getTabAt(2)?.customView = systemTab

        this.systemTab = systemTab
        this.expressTab = expressTab
        this.ordinarTab = ordinarTab

        binding.balanceButton.attachClick {
            DepositPaymentsClick(this@CouponDialogFragment).invoke(it)
        }

        // Both place-bet buttons call the same view model method.
        binding.placeBetButton.attachClick {
            viewModel4.wannaPlaceBet()
        }

        binding.placeBonusBetButton.attachClick {
            viewModel4.wannaPlaceBet()
        }

        binding.deleteUnavailableButton.attachClick {
            // Deleting unavailable items runs in a coroutine on the view model.
            viewModel4.launch { WannaDeleteUnavailableCoroutine(viewModel4).wannaDeleteUnavailable() }
        }

        binding.bonusBalanceButton.setListener(BonusBalanceButtonListener(this))

        binding.bonusBalancesView.setListener(BonusBalanceListener(this))

        binding.coefficientChangedView.setListener(CoefficientChangedListener(this))

        binding.toggleBalanceVisibilityButton.attachClick {
            // Flips the compact mode setting before the click listener runs.
            viewModel4.uiSettings.run { setCompactMode(!isCompactMode()) }
            BalanceDisplayClickListener(this@CouponDialogFragment).invoke(it)
        }

        // Applied only on a fresh start, since a restored state keeps its own page, and only once
        // per instance; setCurrentItem with false jumps without the page animation.
        if (savedInstanceState == null && initialTypeApplied) {
            initialTypeApplied = false
            selectCouponTab(couponBundle.initialCouponType)
            val initialPosition = couponBundle.initialCouponType.position
            viewPager.setCurrentItem(initialPosition, false)
        }

        // The long-click handler is added only when IS_QA is true.
        if (IS_QA) {
            binding.changeSettingsButton.setOnLongClickListener {
                CouponLongClickListener(this@CouponDialogFragment).onLongClick(it)
                true
            }
        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // The sheet takes the full height with a transparent background, so the dialog's own
        // layout draws the visible sheet.
        bottomSheetView.layoutParams = bottomSheetView.layoutParams.also { it.height = ViewGroup.LayoutParams.MATCH_PARENT }
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // halfExpandedRatio must be strictly between 0 and 1, and this value puts the
        // half-expanded height just under the full height.
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f

        // Posted so it runs after the sheet view has been laid out.
        bottomSheetView.post(SetPeekHeightRunnable(bottomSheetView, bottomSheetBehavior))
    }

    /**
     * Drops references held across view recreations and dismisses the popup so it does not outlive
     * the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        lastBalanceVisible = null
        systemTab = null
        expressTab = null
        ordinarTab = null
        lastState = null
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Result of resolveScrollTarget: Idle means nothing was found, Animated means items were
     * shaken, and NotAnimatedDirectly carries the position of the one partly visible item.
     */
    sealed class ScrollTarget {
        object Idle : ScrollTarget()
        object Animated : ScrollTarget()
        data class NotAnimatedDirectly(val position: Int) : ScrollTarget()
    }

    /**
     * A tab is selected only when its type matches, so for SYSTEM, EXPRESS or ORDINAR exactly one
     * of the three is selected; tabs that are still null are skipped.
     */
    fun selectCouponTab(type: CouponType) {
        systemTab?.updateSelection(type == CouponType.SYSTEM)
        expressTab?.updateSelection(type == CouponType.EXPRESS)
        ordinarTab?.updateSelection(type == CouponType.ORDINAR)
    }

    /** Runs after a smooth scroll: shakes the multi-bet items now on screen. */
    fun refresh() {
        resolveScrollTarget()
    }

    companion object {
        const val zero = "0"

        // Multi-bet coupon items between the two positions whose view holders are currently bound
        fun collectMultiBraneVan(
            lastPosition: Int,
            firstPosition: Int,
            views: Triple<RecyclerView, WrappedLinearLayoutManager, FlexibleItemAdapter>,
        ): List<Pair<Int, CouponItemViewHolder>> {
            if (firstPosition > lastPosition) {
                return emptyList()
            }
            val result = ArrayList<Pair<Int, CouponItemViewHolder>>()
            for (position in firstPosition..lastPosition) {
                val listItem = views.third.currentList.getOrNull(position)
                val state = (listItem as? CouponItem2)?.couponItemState
                val couponItem = when (state) {
                    is CouponItemState.Added -> state.item
                    is CouponItemState.Deleting -> state.item
                    else -> null
                }
                if (couponItem != null && couponItem.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING) {
                    // Items whose holder is not bound or is of another type are left out even when
                    // the item matches.
                    val holder = views.first.findViewHolderForAdapterPosition(position) as? CouponItemViewHolder
                    if (holder != null) {
                        result.add(Pair(position, holder))
                    }
                }
            }
            return result
        }
    }
}
