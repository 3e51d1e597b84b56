package app.coupon5

import android.view.View
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import app.analytics.AnalyticsListener
import app.analytics2.SettingsChangeEvent
import app.contract.MatchesView
import app.main2.DrawerHost
import app.util.getStringOrEmpty
import app.util.hideKeyboard
import app.util.playAnimationIfVisible
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.util.vibrate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.Bonus
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IS_QA
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.uiValue
import com.welteza.app.model.navCmd.CouponNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.CouponType
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.AmountView
import com.welteza.app.uiCore.widget.BonusBalanceButton
import com.welteza.app.uiCore.widget.BonusBalancesView
import com.welteza.app.uiCore.widget.CoefficientChangedView
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.OrdinarView
import kotlinx.coroutines.launch

/**
 * Connects the single-bet bottom sheet to CouponViewModel. LiveData observers push view-model
 * output into the sheet, the coupon button and the drawer, and view listeners turn taps into
 * updateState actions, placeBet calls or hideOrdinar calls. The public methods let callers open
 * the sheet with a new item, expand or hide it, and hide its data. Observers are bound to the
 * activity's lifecycle, so they deliver only while it is active.
 */
class OrdinarCouponController(
    activity: MainActivity<*>,
    startHidden: Boolean,
    val lockView: View,
    val appReport: AnalyticsListener,
    val ordinarView: OrdinarView,
    val couponButton: CouponButton,
    val couponViewModel: CouponViewModel
) {

    /**
     * Marks when the sheet was last opened: construction time at first, then reset by addItem. The
     * viewState observer uses it to suppress animations in the first 500 ms after an open.
     */
    var lastOpenMillis = System.currentTimeMillis()
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless ordinarView is a
     * CoordinatorLayout child with a bottom-sheet behavior, so the layout must provide that before
     * this controller is built.
     */
    val bottomSheetBehavior = BottomSheetBehavior.from(ordinarView)

    init {
        // lockView is shown by the placingBet observer while a bet is in flight; it gets its own
        // click listener here.
        lockView.setOnClickListener(EmptyClickListener())

        if (startHidden) {
            // Applied before any observer or callback is registered, so this initial state change
            // never reaches the callback's state history.
            bottomSheetBehavior.state = 5
        }

        // On an error, the amount field is marked selected with the message as its hint, then
        // focused, shaken and vibrated. A null value is ignored, so nulls never clear an earlier
        // error.
        couponViewModel.errorMessage.observe(activity) {
            if (it != null) {
                ordinarView.binding.amountView.run {
                    selectedState = true
                    hintText = it
                    updateSelectedState()
                }
                ordinarView.binding.amountView.focusAfterDelay(0L)
                playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.amountView)
                activity.vibrate(2, 50L)
            }
        }

        // Shakes the four coefficient and match labels together so the user notices that the odds
        // moved.
        couponViewModel.coefficientChanged.observe(activity) {
            if (it != null) {
                playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.previousCoefficientTextView)
                playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.matchNameTextView)
                playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.currentCoefficientTextView)
                playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.stakeNameTextView)
                activity.vibrate(2, 50L)
            }
        }

        // While a bet is being placed (true), the lock overlay is visible, the sheet cannot be
        // dragged and the drawer is locked closed; false reverses all three. The drawer step is
        // skipped when the activity is not a DrawerHost.
        couponViewModel.placingBet.observe(activity) {
            if (it != null) {
                lockView.setVisibleOrGone(it)

                val isDraggable = !it
                bottomSheetBehavior.isDraggable = isDraggable

                val drawerLayout = (activity as? DrawerHost)?.drawerLayout
                if (drawerLayout != null) {
                    if (it) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    } else {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    }
                }
            }
        }

        couponViewModel.viewState.observe(activity) {
            if (it != null) {
                // Example: a render 300 ms after addItem gives 300 > 500 false, so it draws
                // without animation; a render at 800 ms animates.
                val isAnimationShown = System.currentTimeMillis() - lastOpenMillis > 500L
                ordinarView.render(it, isAnimationShown)
            }
        }

        couponViewModel.buttonViewState.observe(activity) {
            if (it != null) {
                couponButton.updateViewState(it.viewState)
                // isShowing makes the animators run only on a real transition, so repeated
                // enabled=true states don't restart the show animation. The opposite animator is
                // cancelled first so the two never run together.
                if (it.enabled) {
                    if (!couponButton.isShowing) {
                        couponButton.isShowing = true
                        couponButton.hideAnimator.cancel()
                        couponButton.showAnimator.start()
                    }
                } else {
                    if (couponButton.isShowing) {
                        couponButton.isShowing = false
                        couponButton.showAnimator.cancel()
                        couponButton.hideAnimator.start()
                    }
                }
            }
        }

        couponViewModel.hideState.observe(activity) {
            if (it != null) {
                // After applying the requested sheet state, the value is reset to null. A
                // re-subscribing observer then won't receive and re-apply a stale state, and the
                // null delivery is ignored by the check above.
                bottomSheetBehavior.state = it
                couponViewModel.hideState.postValue(null)
            }
        }

        couponButton.setOnClickAction {
            // Picks EXPRESS when the repository's coupon reports size above one (e.g. 2),
            // otherwise ORDINAR (for 0 or 1), and hands navigation to the view model.
            val couponType = if (couponViewModel.couponRepository.coupon.size > 1) {
                CouponType.EXPRESS
            } else {
                CouponType.ORDINAR
            }
            couponViewModel.postNavCommand(CouponNavCmd(couponType))
        }

        // Each amount gesture becomes a view-model action through updateState, so the amount text
        // is owned by the view-model state and not by the view.
        ordinarView.binding.amountView.listener = object : AmountView.Listener {
            override fun getLimits(): AnalyticsListener {
                return appReport
            }

            override fun onMinusClick() {
                couponViewModel.updateState { couponViewModel.SubtractAmountAction() }
            }

            override fun getAmountFrom(): AmountViewFrom {
                return AmountViewFrom.ORDINAR_DIALOG
            }

            override fun onPlusClick() {
                couponViewModel.updateState { couponViewModel.AddAmountAction() }
            }

            override fun onAmountChanged(amountText: String) {
                couponViewModel.updateState { couponViewModel.ApplyAmountTextAction(amountText) }
            }

            override fun isInputBlocked(): Boolean {
                return false
            }
        }
        // Bonus taps only show an explanatory dialog; removal and add go through updateState
        // actions.
        ordinarView.binding.bonusBalancesView.setListener(object : BonusBalancesView.BonusBalancesListener {
            override fun onBonusClick(bonus: Bonus) {
                val application = couponViewModel.application

                val title: String
                val message: String
                when (bonus) {
                    is Bonus.LocalBonus -> {
                        title = application.getStringOrEmpty(R.string.in_processing)
                        message = application.getStringOrEmpty(R.string.coupon_bonus_balance_condition_local_bonus)
                    }
                    is Bonus.ServerBonus -> {
                        // The condition text is picked by the ordinal of bonus.allowed: 0 ordinar,
                        // 1 express, 2 both. Its [COEFFICIENT] placeholder is filled with the
                        // bonus's minimum coefficient as formatted by uiValue.
                        title = bonus.title
                        // condition text depends on the allowed coupon type of the bonus
                        val conditionResId = when (bonus.allowed.ordinal) {
                            0 -> R.string.coupon_bonus_balance_condition_ordinar
                            1 -> R.string.coupon_bonus_balance_condition_express
                            2 -> R.string.coupon_bonus_balance_condition_ordinar_and_express
                            else -> throw NoWhenBranchMatchedException()
                        }
                        message =
                            application.getStringOrEmpty(conditionResId).replace("[COEFFICIENT]", bonus.minCoefficient.uiValue)
                    }
                }
                val messageUI = DialogUIMessage.Builder()
                    .withTitle(title)
                    .withMessage(message)
                    .withPositiveActionText(R.string.ok)
                    .create()

                couponViewModel.postMessage(messageUI)
            }

            override fun onBonusRemove(bonus: Bonus) {
                couponViewModel.updateState { couponViewModel.SetBonusAction(bonus) }
            }

            override fun onAddClick() {
                couponViewModel.updateState { couponViewModel.ToggleFlagAction() }
            }
        })
        ordinarView.binding.placeBetButton.setOnClickAction {
            couponViewModel.placeBet()
        }
        // Before hiding, the stake is reported through trackScreen only when apid is non-empty, no
        // coupon item already has that apid, and no add for it is pending in addingItems. This
        // keeps a repeat tap or an in-flight add from reporting twice. The sheet is hidden with
        // UI_AND_DATA in every case.
        ordinarView.binding.addToCouponButton.setOnClickAction {
            val state = couponViewModel.state
            val ordinarItem = state.ordinarItem

            val apid = ordinarItem.stake.apid
            if (apid != "") {
                val couponRepository = couponViewModel.couponRepository
                val couponWrapper = couponRepository.coupon

                val hasItemInCouponList = couponWrapper.coupon.items.any { it.stake.apid == apid }
                if (!hasItemInCouponList && couponWrapper.addingItems[apid] == null) {
                    val analyticsBundle = state.analyticsBundle
                    couponRepository.trackScreen(
                        stake = ordinarItem.stake,
                        match = ordinarItem.match.toLightMatch(),
                        sourceScreen = analyticsBundle.fromScreen ?: analyticsBundle.screen
                    )
                }
            }
            couponViewModel.hideOrdinar(strategy = HideOrdinarStrategy.UI_AND_DATA)
        }
        ordinarView.binding.placeBonusBetButton.setOnClickAction {
            couponViewModel.placeBet()
        }
        ordinarView.binding.bonusBalanceButton.setListener(object : BonusBalanceButton.BonusBalanceButtonListener {
            override fun onRemoveClick() {
                couponViewModel.updateState { couponViewModel.ClearBonusAction() }
            }

            // Tapping the bonus balance button itself takes no bonus action. It vibrates and
            // shakes whichever of the bonus bet button and the coefficient-changed panel is
            // visible.
            override fun onClick() {
                activity.vibrate(2, 50L)
                if (ordinarView.binding.placeBonusBetButton.isVisible) {
                    playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.placeBonusBetButton)
                }
                if (ordinarView.binding.coefficientChangedView.isVisible) {
                    playAnimationIfVisible(R.anim.shake_error_8dp, ordinarView.binding.coefficientChangedView.binding.rootView)
                }
            }
        })
        ordinarView.binding.coefficientChangedView.listener = object : CoefficientChangedView.Listener {
            // When isLansaVo is set, accepting hides the sheet together with its data; otherwise
            // only that flag is consumed and the sheet stays open.
            override fun onAcceptClicked() {
                val analyticsBundle = couponViewModel.state.analyticsBundle
                if (analyticsBundle.isLansaVo) {
                    couponViewModel.hideOrdinar(strategy = HideOrdinarStrategy.UI_AND_DATA)
                } else {
                    couponViewModel.updateState { couponViewModel.ConsumeLansaVoFlagAction() }
                }
            }

            override fun onRefuseClicked() {
                couponViewModel.placeBet()
            }

            override fun onCoefficientStrategyChanged(strategy: StrategyOfChangedCoefficient) {
                // Inside with(couponViewModel), zalriTix is the view model's member. The strategy
                // is stored, and a SettingsChangeEvent is reported, only when it differs from the
                // current one, so reselecting the same strategy sends nothing.
                with(couponViewModel) {
                    val zalriTix = zalriTix
                    if (strategy != zalriTix.getStrategy()) {
                        zalriTix.setStrategy(strategy)
                        val analyticsBundle = couponViewModel.state.analyticsBundle
                        val changeEvent = SettingsChangeEvent(
                            model = with(SettingsHelper) { strategy.settingModel },
                            screen = analyticsBundle.screen,
                            fromScreen = analyticsBundle.fromScreen
                        )
                        couponViewModel.appReport.onReportReady(changeEvent)
                    }
                }
            }
        }

        val behaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            // Every state since the last hide is recorded; the list is cleared on each hide, so
            // the check below only looks at the current open/close cycle.
            private val states = ArrayList<Int>()

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                states.add(newState)
                val isHidden = newState == BottomSheetBehavior.STATE_HIDDEN
                if (isHidden) {

                    // the sheet was swiped away by the user: dragging -> settling -> hidden
                    val shortStates = states.takeLast(3)
                    // Only the sequence dragging, settling, hidden counts as a user swipe. A hide
                    // set in code goes from settling to hidden without dragging, so it falls to
                    // the else branch. A drag that settles back to expanded before a later hide in
                    // code leaves expanded, settling, hidden, which also fails the test.
                    if (shortStates.size == 3
                        && shortStates[0] == BottomSheetBehavior.STATE_DRAGGING
                        && shortStates[1] == BottomSheetBehavior.STATE_SETTLING
                        && shortStates[2] == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        // On a user swipe the sheet is marked invisible. Unless isLansaVo is set,
                        // the bridge's apid and screen are passed to showError;
                        // WannaHideOrdinarByUserJob runs in the view model's coroutine scope, and
                        // amount hints are re-enabled for the next open.
                        couponViewModel.ordinarVisible = false
                        val bridge = couponViewModel.ordinarItemBridge
                        val state = bridge.getState()
                        if (!couponViewModel.state.analyticsBundle.isLansaVo) {
                            couponViewModel.couponRepository.showError(state.apid, state.screen)
                        }
                        couponViewModel.launch {
                            WannaHideOrdinarByUserJob(couponViewModel)()
                        }
                        ordinarView.binding.amountView.showHints = true
                    } else {
                        couponViewModel.enabledFlow.value = true
                    }
                    // Focus and keyboard are dropped on every hide, whatever caused it.
                    ordinarView.binding.amountView.clearFocus()
                    ordinarView.binding.amountView.hideKeyboard()
                    states.clear()
                } else {
                    // Any state other than hidden sets enabledFlow false, and only a hide that
                    // doesn't match the swipe sequence sets it back to true.
                    couponViewModel.enabledFlow.value = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        bottomSheetBehavior.addBottomSheetCallback(behaviorCallback)

        if (IS_QA) {
            // The long-press handler on the sheet root is attached only when IS_QA is set.
            ordinarView.binding.rootView.setOnLongClickListener(CouponLongClickListener(this))
        }
    }

    /**
     * Delegates to hideOrdinar and returns its result unchanged. Amount hints are re-enabled only
     * when both UI and data were hidden; any other result leaves them as they are.
     */
    fun hide(strategy: HideOrdinarStrategy): HideOrdinarResult {
        val result = couponViewModel.hideOrdinar(strategy)
        when (result) {
            HideOrdinarResult.UI_AND_DATA_HIDDEN -> {
                ordinarView.binding.amountView.showHints = true
            }
            else -> Unit
        }
        return result
    }

    fun setExpanded(expanded: Boolean) {
        // Acts only when loadingFlow changes, so calling setExpanded(true) twice does nothing the
        // second time. Expanding is requested only if the sheet is meant to be visible, while
        // collapsing always posts the hidden state. The state reaches the sheet through the
        // hideState observer.
        if (couponViewModel.loadingFlow.value != expanded) {
            couponViewModel.loadingFlow.value = expanded
            val hideStateLiveData = couponViewModel.hideState
            if (expanded) {
                if (couponViewModel.ordinarVisible) {
                    hideStateLiveData.postValue(BottomSheetBehavior.STATE_EXPANDED)
                }
            } else {
                hideStateLiveData.postValue(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }

    fun addItem(
        ordinarItem: OrdinarItem,
        amountTextOnShow: String?,
        analyticsBundle: OrdinarAnalyticsBundle,
        coefficientsChanges: CoefficientsChanges?
    ) {
        // A blank or null amount keeps the current state amount when the sheet is already open,
        // otherwise it is null. Example: passing "" while open with amount "100" keeps "100";
        // passing "250" always uses "250".
        val finalAmountTextOnShow = if (amountTextOnShow.isNullOrBlank()) {
            if (couponViewModel.ordinarVisible) {
                couponViewModel.state.amountText
            } else {
                null
            }
        } else {
            amountTextOnShow
        }
        // Set only after the check above, which must see visibility from before this call.
        couponViewModel.ordinarVisible = true
        couponViewModel.updateState {
            couponViewModel.InitOrdinarItemAction(
                ordinarItem,
                finalAmountTextOnShow,
                coefficientsChanges,
                analyticsBundle
            )
        }
        // Tells the bridge which stake, screen, sport and match the sheet now shows. A later user
        // swipe reads apid and screen back from it for showError.
        val bridge = couponViewModel.ordinarItemBridge
        bridge.showScreen(
            MatchesView.ScreenParams(
                ordinarItem.stake.apid,
                analyticsBundle.fromScreen ?: analyticsBundle.screen,
                ordinarItem.match.sport.id,
                ordinarItem.match.id
            )
        )
        // The expand request goes through hideState like other state changes. The open time is
        // then reset so the viewState render triggered by InitOrdinarItemAction skips its
        // animation for 500 ms.
        couponViewModel.hideState.postValue(BottomSheetBehavior.STATE_EXPANDED)
        lastOpenMillis = System.currentTimeMillis()
        ordinarView.binding.amountView.showHints = true
    }
}
