/*
 * Drives a sheet for a single-stake (ordinar) bet. It keeps the user's mutable inputs in an
 * OrdinarBetState, rebuilds a complete OrdinarViewState from them, and places the bet through the
 * coupon controller. The flows collected in init and the actions below all go through updateState:
 * its lambda changes state and returns whether anything changed, and only a true result triggers
 * the full rebuild and a post to viewState. placeBet validates locally, raises state.isEnabled as
 * an in-progress flag and calls the repository. Afterwards it clears that flag and either hides
 * the sheet through hideOrdinar or locks the sheet on a changed coefficient. buttonViewState
 * separately combines loading, coupon contents and enabledFlow into the coupon button's badge.
 */
package app.coupon5

import adapter.FlexibleItem
import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.contract.ActualContextProvider
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.contract.MatchesView
import app.repository.getUser
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.BalanceStorage
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.UiSettingsStorage
import app.popup.BonusBalanceButtonViewState
import app.popup.BonusBalancesViewState
import app.popup.CoefficientChangedViewState
import app.repository.CouponController
import app.repository.UserRepository2
import app.settings.items.CrutchPointItem
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.formatAmount
import app.util.formatWithRounding
import app.util.getCoefficientChanges
import app.util.isClientError
import app.util.stringOrEmpty
import app.util.withCurrencySymbol
import bonus.BonusItem
import com.welteza.app.bet.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CouponCache
import com.welteza.app.model.Event
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.betCurrency
import com.welteza.app.model.userRounder
import com.welteza.app.model.valueWithCategoryName
import com.welteza.app.model.uiValue
import com.welteza.app.model.navCmd.TalriLixDialogNavCmd
import com.welteza.app.model.navCmd.MiviTecDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.AmountView
import com.welteza.app.uiCore.widget.CouponButton
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.Bet
import model.MatchStatus

/**
 * Parameters without val are used only during construction: they are passed into state or
 * subscribed to in init.
 */
class CouponViewModel(
    uiSettings: UiSettingsStorage,
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    currenciesHelper: BetCurrencyFormatter,
    coeffChangesStorage: CoefficientsChangesStore,
    remoteSettingsGetter: ApiSettings,
    actualContextProvider: ActualContextProvider,
    val appReport: AnalyticsListener,
    val application: Application,
    val zalriTix: CoefficientStrategyStorage,
    val couponRepository: CouponController,
    val ordinarItemBridge: MatchesView,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseViewModel() {

    /**
     * Checked first by hideOrdinar: while it is false, every strategy only posts to hideState and
     * returns NOTHING. The two data-clearing strategies set it back to false.
     */
    var ordinarVisible = false

    /**
     * The single mutable holder that every updateState lambda reads and writes. The theme is read
     * once here and then kept current by the themeFlow collector in init.
     */
    val state = OrdinarBetState(
        zalriTix = zalriTix,
        uiTheme = uiSettings.getTheme(),
        application = application,
        gameSettings = gameSettings,
        userRepository = userRepository,
        currenciesHelper = currenciesHelper,
        coeffChangesStorage = coeffChangesStorage,
        remoteSettingsGetter = remoteSettingsGetter,
        actualContextProvider = actualContextProvider,
    )

    /**
     * Every hiding path in hideOrdinar posts the same value. LiveData notifies observers on each
     * post even when the value repeats, so each post is itself the signal.
     */
    val _hideState = MutableLiveData<Int>()
    val hideState: MutableLiveData<Int> = _hideState

    /**
     * Feeds buttonViewState. Its negation is written to CouponCache.ORDINAR_VIEW_SHOWN on every
     * combined emission.
     */
    val enabledFlow = MutableStateFlow(true)
    /**
     * Shows as loading on the button only when enabledFlow is also true and the coupon has at
     * least one item.
     */
    val loadingFlow = MutableStateFlow(false)

    /**
     * Remembers the last badge built by buttonViewState, so an empty coupon keeps showing the
     * previous badge instead of resetting it.
     */
    val buttonState = CouponStateHolder()

    /**
     * One-shot validation messages from placeBet, so a message is not shown again after the
     * observer is re-attached.
     */
    val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: SingleLiveEvent<String> = _errorMessage

    /**
     * Fired after a failed bet attempt that reported a new coefficient, once the sheet has been
     * locked on that coefficient.
     */
    val _coefficientChanged = SingleLiveEvent<Event>()
    val coefficientChanged: SingleLiveEvent<Event> = _coefficientChanged

    /**
     * The whole sheet model, rebuilt from scratch on each accepted updateState call. It is posted
     * with postValue, so the rebuild may run off the main thread.
     */
    val _viewState = MutableLiveData<OrdinarViewState>()
    val viewState: MutableLiveData<OrdinarViewState> = _viewState

    /**
     * True from just after placeBet raises state.isEnabled until its success or failure handling
     * runs.
     */
    val _placingBet = MutableLiveData(false)
    val placingBet: MutableLiveData<Boolean> = _placingBet

    /**
     * Re-emits whenever any of the three flows emits. asLiveData with a zero timeout stops
     * collecting as soon as no observer is active.
     */
    val buttonViewState: LiveData<CouponButtonState> =
        combine(loadingFlow, couponRepository.couponState, enabledFlow) { isLoading, coupon, isEnabled ->
            CouponCache.ORDINAR_VIEW_SHOWN = isEnabled.not()

            // Example: loading true, enabled true and two coupon items give a spinner. If any one
            // of these is false, or the coupon is empty, there is no spinner.
            val loading = isLoading && isEnabled && coupon.size > 0
            val viewState = when {
                // An empty coupon reuses the last badge stored by the also-block below, falling
                // back to "1" and "1.0" before any badge exists. Example: when the coupon drops
                // from 3 items to 0, the badge keeps showing the old count and express
                // coefficient.
                coupon.size == 0 -> buttonState.viewState ?: CouponButton.ViewState("1", "1.0")
                else -> CouponButton.ViewState(coupon.size.toString(), coupon.expressCoefficientWithBonus.uiValue)
            }

            // Storing the new badge here is what lets a later empty-coupon emission fall back to
            // it.
            CouponButtonState(loading, viewState).also { buttonState.viewState = it.viewState }
        }.asLiveData(coroutineContext, 0L)

    /**
     * Each collector is launched in this ViewModel's scope. Each returns true only on a real
     * change, so updateState skips the rebuild for repeated values.
     */
    init {
        userRepository.userState.onEach {
            updateState {
                // A user change is detected with != against the stored user, so an equal user
                // object causes no rebuild.
                val isNewState = state.user != it
                if (isNewState) {
                    // On the transition from no user to a user, the amount text is reformatted
                    // from the item and game settings before the new user is stored.
                    if (state.user == null && it != null) {
                        state.amountText = OrdinarBetState.StakeFormatter.formatAmount(
                            item = state.ordinarItem,
                            gameSettings = state.gameSettings,
                        )
                    }
                    state.user = it

                    // A null user and a user with an empty bonus list are treated the same: any
                    // selected bonus is dropped and the bonus list is collapsed.
                    if ((it?.bonuses ?: emptyList()).isEmpty()) {
                        state.selectedBonus = null
                        state.hasBonus = false
                    }
                }
                isNewState
            }
        }.launchIn(this)
        // The stored flag is later passed to uiValue whenever coefficient texts are formatted.
        gameSettings.upperLimitFlow().onEach {
            updateState {
                if (state.isLansaVo == it) {
                    false
                } else {
                    state.isLansaVo = it
                    true
                }
            }
        }.launchIn(this)
        // The strategy is forwarded unchanged into CoefficientChangedViewState on every rebuild.
        zalriTix.strategyFlow().onEach {
            updateState {
                if (state.strategy == it) {
                    false
                } else {
                    state.strategy = it
                    true
                }
            }
        }.launchIn(this)
        // Colors already cached in themeOneItem and themeTwoItem are not reloaded here; only the
        // stored theme value changes.
        uiSettings.themeFlow().onEach {
            updateState {
                if (state.uiTheme == it) {
                    false
                } else {
                    state.uiTheme = it
                    true
                }
            }
        }.launchIn(this)
        // Looks up the coupon item with the same stake apid as the sheet's item. Its stake.maxBet
        // becomes state.amount, which updateState treats as the maximum bet. If no item matches,
        // nothing happens.
        couponRepository.couponState.onEach { coupon ->
            coupon.coupon.items.find { it.stake.apid == state.ordinarItem.stake.apid }?.also { item ->
                updateState {
                    if (state.amount == item.stake.maxBet) {
                        false
                    } else {
                        state.amount = item.stake.maxBet
                        true
                    }
                }
            }
        }.launchIn(this)
        // A null emission, or one for a different stake apid, is ignored. Otherwise
        // setOrdinarItem's own Boolean decides whether to rebuild.
        ordinarItemBridge.matchesFlow.onEach { ordinar ->
            ordinar?.also {
                if (state.ordinarItem.stake.apid == it.stake.apid) {
                    updateState { state.setOrdinarItem(it) }
                }
            }
        }.launchIn(this)
    }

    /**
     * f runs synchronously on the caller's thread. When it returns true, every field of
     * OrdinarViewState is recomputed from state and posted, with no diffing against the previous
     * view state.
     */
    fun updateState(f: () -> Boolean) {
        if (f()) {
            // The context is fetched only when a rebuild happens, so rejected updates never touch
            // resources.
            val actualContext = state.actualContextProvider.getActualContext()
            // load theme item objects
            if (state.themeOneItem == null) {
                // Created once, on the first rebuild, and reused afterwards. This set uses the
                // Dark gray palette; the red and green accents are shared with the Light set.
                state.themeOneItem = Colors(
                    ContextCompat.getColor(actualContext, R.color.accent_red),
                    ContextCompat.getColor(actualContext, R.color.accent_red_o60),
                    ContextCompat.getColor(actualContext, R.color.accent_green),
                    ContextCompat.getColor(actualContext, R.color.accent_green_o60),
                    ContextCompat.getColor(actualContext, R.color.grayC1Dark),
                    ContextCompat.getColor(actualContext, R.color.grayC1Dark_60),
                    ContextCompat.getColor(actualContext, R.color.grayC3Dark),
                    ContextCompat.getColor(actualContext, R.color.grayC3Dark_60),
                )
            }
            // The counterpart set with the Light gray palette, cached in the same lazy way.
            if (state.themeTwoItem == null) {
                state.themeTwoItem = Colors(
                    ContextCompat.getColor(actualContext, R.color.accent_red),
                    ContextCompat.getColor(actualContext, R.color.accent_red_o60),
                    ContextCompat.getColor(actualContext, R.color.accent_green),
                    ContextCompat.getColor(actualContext, R.color.accent_green_o60),
                    ContextCompat.getColor(actualContext, R.color.grayC1Light),
                    ContextCompat.getColor(actualContext, R.color.grayC1Light_60),
                    ContextCompat.getColor(actualContext, R.color.grayC3Light),
                    ContextCompat.getColor(actualContext, R.color.grayC3Light_60),
                )
            }

            val betCurrency = state.userRepository.getUser().betCurrency
            // Decides, per bonus, whether it can be used for this stake. The result only marks
            // items as active; it never removes them from the list.
            val bonusBetFilter = BonusBalanceFilter.ForOrdinarBet(state.ordinarItem.stake)

            // data that user can change by actions (enter amount, change selected balance etc.)
            val minBet = state.remoteSettingsGetter.getSecurityConfig().minBetFor(betCurrency, state.currenciesHelper)
            // state.amount holds the coupon item's stake.maxBet. A null value means no upper
            // bound: the max label becomes empty and the plus button is not capped.
            val maxBet = state.amount
            val bonuses = state.user?.bonuses ?: emptyList()
            val typedAmount = state.getAmountOrZero()
            val matchStatus = state.ordinarItem.match.status
            val userRounder = state.userRepository.getUser().userRounder
            val locked = state.isLocked
            val selectedBonus = state.findSelectedBonus()
            val bonusItems: List<FlexibleItem>
            val showBonusItems: Boolean
            val showExpanded: Boolean
            // The selected bonus is left out of the list because it is shown on the bonus balance
            // button instead. With no selection, all bonuses are listed.
            val unselectedBonuses = if (selectedBonus == null) bonuses else bonuses.filter { it.id != selectedBonus.id }
            if (unselectedBonuses.isNotEmpty()) {
                val result: MutableList<FlexibleItem> = arrayListOf()
                // When the list is built, CrutchPointItem is always its first element, ahead of
                // the bonus items.
                result.add(CrutchPointItem)
                unselectedBonuses.forEach {
                    result.add(
                        BonusItem(
                            bonus = it,
                            isActive = bonusBetFilter.isAllowed(it),
                            isEnabled = !state.isEnabled
                        )
                    )
                }
                bonusItems = result
                // The list is hidden while the sheet is locked on a changed coefficient. Its
                // expanded state follows state.hasBonus.
                showBonusItems = locked.not()
                showExpanded = state.hasBonus
            } else {
                // With no other bonus to offer, the list is hidden and collapsed even if hasBonus
                // is true.
                showExpanded = false
                showBonusItems = false
                bonusItems = emptyList()
            }

            // static data - formatted data and etc.
            val isMatchStatusNormal = matchStatus == MatchStatus.NORMAL
            val isVisibleConditionConstraint = matchStatus != MatchStatus.NORMAL

            // Compares the previous and current coefficient of the stake and gives the direction
            // of the move.
            val coefficientsChanges = state.getCoefficientsChanges()
            val changeDirection = coefficientsChanges.changeDirection
            val currentText = coefficientsChanges.currentCoefficient.uiValue(state.isLansaVo)
            // The previous coefficient is shown only when it actually moved. NOTHING gives an
            // empty string.
            val previousText = when (changeDirection) {
                ChangeDirection.NOTHING -> ""
                ChangeDirection.DOWN,
                ChangeDirection.UP -> coefficientsChanges.previousCoefficient.uiValue(state.isLansaVo)
            }
            // While unlocked, the color is always gray. While locked, it follows the direction:
            // DOWN is red, UP is green and NOTHING is gray. Any status other than NORMAL picks the
            // 60 % opacity variant. Example: locked, UP and a suspended match give greenOpacity60.
            val currentColor = when {
                locked.not() -> when {
                    isMatchStatusNormal -> state.colors.grayC1
                    else -> state.colors.grayC1Opacity60
                }
                else -> when (changeDirection) {
                    ChangeDirection.DOWN -> when {
                        isMatchStatusNormal -> state.colors.red
                        else -> state.colors.redOpacity60
                    }
                    ChangeDirection.UP -> when {
                        isMatchStatusNormal -> state.colors.green
                        else -> state.colors.greenOpacity60
                    }
                    ChangeDirection.NOTHING -> when {
                        isMatchStatusNormal -> state.colors.grayC1
                        else -> state.colors.grayC1Opacity60
                    }
                }
            }
            // The previous coefficient is always gray; only its opacity follows the match status.
            val previousColor = when {
                isMatchStatusNormal -> state.colors.grayC3
                else -> state.colors.grayC3Opacity60
            }
            // The changed-coefficient marker is visible only while the sheet is locked.
            val coefficients = OrdinarViewState.Data(
                isConstraintVisible = isVisibleConditionConstraint,
                currentCoefficientText = currentText,
                currentCoefficientColor = currentColor,
                previousCoefficientText = previousText,
                previousCoefficientColor = previousColor,
                isCoefficientChangedVisible = locked,
            )

            // state.isEnabled is true only while placeBet is running its request. In that case the
            // buttons show hint texts and every input is disabled.
            val enabled = state.isEnabled
            // Priority: the in-flight hint first. Next comes the wrapper text when the sheet is
            // unlocked, the status is NORMAL and no bonus is selected. Otherwise the plain text is
            // used.
            val placeButtonTextModel = when {
                enabled -> state.placeBetHint
                !locked && isMatchStatusNormal && selectedBonus == null -> state.placeBetTextWrapper
                else -> state.placeBetText
            }
            // INVISIBLE keeps the button's space when a bonus is selected, while the bonus button
            // below takes its place. Locking removes the button with GONE.
            val placeButtonVisibility = when {
                locked -> View.GONE
                selectedBonus == null -> View.VISIBLE
                else -> View.INVISIBLE
            }
            val placeButton = OrdinarViewState.Button(placeButtonTextModel, placeButtonVisibility)
            // The wrapper text is used only when the sheet is unlocked, the status is NORMAL and
            // no request is running.
            val toCouponTextModel = when {
                !locked && isMatchStatusNormal && !enabled -> state.toCouponTextWrapper
                else -> state.toCouponText
            }
            val toCouponVisibility = when {
                locked -> View.GONE
                else -> View.VISIBLE
            }
            val toCouponButton = OrdinarViewState.Button(toCouponTextModel, toCouponVisibility)

            // Mirrors the regular place button, but the wrapper text also requires a selected
            // bonus.
            val placeBonusButtonTextModel = when {
                enabled -> state.placeBonusBetHint
                !locked && isMatchStatusNormal && !enabled && selectedBonus != null -> state.placeBonusBetTextWrapper
                else -> state.placeBonusBetText
            }
            // The bonus button appears only with a selected bonus and an unlocked sheet, which
            // makes it the exact complement of the INVISIBLE case above.
            val placeBonusButtonVisibility = when {
                locked || selectedBonus == null -> View.GONE
                else -> View.VISIBLE
            }
            val placeBonusButton = OrdinarViewState.Button(placeBonusButtonTextModel, placeBonusButtonVisibility)
            val buttons = OrdinarViewState.Buttons(placeButton, toCouponButton, placeBonusButton)

            // The accept text depends on match status; the refuse text below only depends on
            // whether a request is running.
            val acceptTextModel = when {
                enabled -> state.acceptButtonTitle
                isMatchStatusNormal && !enabled -> state.acceptTextWrapper
                else -> state.acceptText
            }
            val refuseTextModel = when {
                enabled -> state.refuseText
                else -> state.refuseTextWrapper
            }
            // The coefficient-change panel's buttons are disabled while a request is running.
            val coefficientChanged = CoefficientChangedViewState(
                strategy = state.strategy,
                isEnabled = enabled.not(),
                acceptButton = acceptTextModel,
                refuseButton = refuseTextModel,
            )
            // The whole special panel is shown only while the sheet is locked on a changed
            // coefficient.
            val special = OrdinarViewState.Special(
                isVisible = locked,
                viewState = coefficientChanged,
            )
            // champName joins the championship and the sport with ". ", for example "League.
            // Sport".
            val metaData = OrdinarViewState.MetaData(
                matchName = state.ordinarItem.match.name,
                champName = "${state.ordinarItem.match.championship.name}. ${state.ordinarItem.match.sport.name}",
                stakeName = state.ordinarItem.stake.name.valueWithCategoryName,
            )
            // Without a bonus, the first matching case wins: below the minimum shows the min label
            // with the minimum, above a known maximum shows the max label, and anything else shows
            // amount × coefficient. Example: typed 5 with a minimum of 10 shows the min label with
            // 10. With a bonus, the win comes from that bonus's calculation logic, using the bonus
            // value and ignoring the typed amount.
            val possibleWin = when (selectedBonus) {
                null -> when {
                    typedAmount < minBet -> OrdinarViewState.PossibleWin(
                        labelTW = R.string.min_bet.toTextWrapper(),
                        valueTW = formatWithRounding(minBet, betCurrency, userRounder, false).toTextWrapper(),
                    )
                    maxBet != null && typedAmount > maxBet -> OrdinarViewState.PossibleWin(
                        labelTW = R.string.max_bet.toTextWrapper(),
                        valueTW = formatWithRounding(maxBet, betCurrency, userRounder, false).toTextWrapper(),
                    )
                    else -> {
                        // Example: 100 × 1.85 = 185. The product is computed exactly in BigDecimal
                        // before rounding.
                        val possibleWinValue = typedAmount.multiply(state.ordinarItem.stake.coefficient.valueBigDecimal)
                        // The product is passed through its string form into a new BigDecimal
                        // before formatWithRounding rounds it.
                        OrdinarViewState.PossibleWin(
                            labelTW = R.string.poss_winnings.toTextWrapper(),
                            valueTW = formatWithRounding(
                                BigDecimal(possibleWinValue.toString()),
                                betCurrency, userRounder, false
                            ).toTextWrapper(),
                        )
                    }
                }
                else -> OrdinarViewState.PossibleWin(
                    labelTW = R.string.poss_winnings.toTextWrapper(),
                    valueTW = formatWithRounding(
                        state.remoteSettingsGetter.getLocaleConfig().getBonusCalcLogic(selectedBonus.id)
                            .calculatePossibleWin(selectedBonus.value, state.ordinarItem.stake.coefficient.valueBigDecimal),
                        betCurrency, userRounder, false
                    ).toTextWrapper(),
                )
            }
            // Plus is enabled only without a bonus, with no request running and below a known
            // maximum; minus only above zero. Example: typed 50 with a maximum of 50 disables
            // plus.
            val amountViewState = AmountView.ViewState(
                minText = "${state.application.stringOrEmpty(R.string.bet_controller_min_label_part)} " +
                    formatWithRounding(minBet, betCurrency, userRounder, false),
                maxText = when {
                    // A null maximum shows no max label at all.
                    maxBet == null -> ""
                    else -> "${state.application.stringOrEmpty(R.string.bet_controller_max_label_part)} " +
                        formatWithRounding(maxBet, betCurrency, userRounder, false)
                },
                amountText = state.getAmountText(),
                isAmountEnabled = selectedBonus == null && enabled.not(),
                sourceAmountText = state.amountText,
                isPlusButtonEnabled = selectedBonus == null && enabled.not() && (maxBet == null || typedAmount < maxBet),
                isMinusButtonEnabled = selectedBonus == null && enabled.not() && typedAmount > BigDecimal.ZERO,
            )
            val balancesViewState = BonusBalancesViewState(
                items = bonusItems,
                isShown = showBonusItems,
                isEnabled = enabled.not(),
                isExpanded = showExpanded,
            )
            // The cancel-bonus button is shown exactly when a bonus is selected.
            val showCancelButton = selectedBonus != null
            // With no bonus, the button is disabled and its text is empty. Otherwise it shows the
            // bonus value with the currency symbol.
            val bonusBalanceButtonViewState = when (selectedBonus) {
                null -> BonusBalanceButtonViewState(
                    isEnabled = false,
                    valueText = "",
                )
                else -> BonusBalanceButtonViewState(
                    isEnabled = enabled.not(),
                    valueText = selectedBonus.value.formatAmount().withCurrencySymbol(betCurrency, false),
                )
            }
            // postValue delivers only the latest value if several rebuilds happen before the main
            // thread runs, so intermediate states may be skipped.
            _viewState.postValue(
                OrdinarViewState(
                    data = coefficients,
                    buttons = buttons,
                    special = special,
                    metaData = metaData,
                    possibleWin = possibleWin,
                    amountViewState = amountViewState,
                    bonusBalancesViewState = balancesViewState,
                    isBonusBalanceButtonVisible = showCancelButton,
                    bonusBalanceButtonViewState = bonusBalanceButtonViewState
                )
            )
        }
    }

    /**
     * Returns at once with a result describing what was hidden. The data-clearing strategies
     * finish their work later in launched coroutines.
     */
    fun hideOrdinar(strategy: HideOrdinarStrategy): HideOrdinarResult {
        if (ordinarVisible.not()) {
            _hideState.postValue(5)

            return HideOrdinarResult.NOTHING
        }

        return when (strategy) {
            HideOrdinarStrategy.UI -> {
                _hideState.postValue(5)

                HideOrdinarResult.UI_HIDDEN
            }
            // Leaves everything untouched, even though the sheet is visible.
            HideOrdinarStrategy.NOTHING -> {
                HideOrdinarResult.NOTHING
            }
            HideOrdinarStrategy.UI_AND_DATA -> {
                ordinarVisible = false
                ordinarItemBridge.getState()

                // The reset runs 300 ms later in the ViewModel scope, while the hide signal below
                // is posted immediately. The caller therefore gets UI_AND_DATA_HIDDEN before state
                // is cleared.
                launch {
                    delay(300)

                    updateState {
                        // The reset re-derives the amount text, clears the maximum and the bonus
                        // selection, drops the in-flight and locked flags, and forces a rebuild by
                        // returning true.
                        state.amountText = OrdinarBetState.StakeFormatter.formatAmount(state.ordinarItem, state.gameSettings)
                        state.amount = null
                        state.selectedBonus = null
                        state.hasBonus = false
                        state.isEnabled = false
                        state.isLocked = false
                        true
                    }
                }
                _hideState.postValue(5)
                HideOrdinarResult.UI_AND_DATA_HIDDEN
            }
            HideOrdinarStrategy.UI_AND_DATA_AND_DELETE -> {
                ordinarVisible = false
                val params = ordinarItemBridge.getState()
                // The coupon controller's showError is called only when the analytics bundle's
                // isLansaVo is false, using the apid and screen from the bridge's state.
                if (!state.analyticsBundle.isLansaVo) {
                    couponRepository.showError(params.apid, params.screen)
                }

                // Here even the hide signal is delayed: it is posted after 200 ms, and the reset
                // follows 300 ms after that, about 500 ms after the call.
                launch {
                    delay(200)
                    _hideState.postValue(5)
                    delay(300)

                    updateState {
                        state.amountText = OrdinarBetState.StakeFormatter.formatAmount(state.ordinarItem, state.gameSettings)
                        state.amount = null
                        state.selectedBonus = null
                        state.hasBonus = false
                        state.isEnabled = false
                        state.isLocked = false
                        true
                    }
                }
                HideOrdinarResult.UI_AND_DATA_HIDDEN
            }
        }
    }

    fun placeBet() {
        val selectedBonus = state.findSelectedBonus()
        // Checks run in order and the first failure wins: empty text, then the balance, then the
        // minimum, then the maximum. A selected bonus skips all of them. Example: balance 20,
        // typed 5 and a minimum of 10 pass the balance check and fail on the minimum.
        val errorString = when { // validation for regular bet (not free bonus)
            selectedBonus != null -> null
            state.amountText.isBlank() -> state.application.stringOrEmpty(R.string.validation_bet_amount_empty)
            (state.userRepository.getUser()?.balance?.value).let { balance ->
                balance != null && state.getAmountOrZero() > balance
            } -> state.application.stringOrEmpty(R.string.validation_bet_insufficient_funds)
            else -> {
                val betCurrency = state.userRepository.getUser().betCurrency
                val minBet = state.remoteSettingsGetter.getSecurityConfig().minBetFor(betCurrency, state.currenciesHelper)
                // The "[VALUE]" placeholder is replaced, case-sensitively, with the minimum
                // formatted with the currency symbol.
                if (state.getAmountOrZero() < minBet) {
                    state.application.stringOrEmpty(R.string.validation_bet_amount_min)
                        .replace("[VALUE]", minBet.formatAmount().withCurrencySymbol(betCurrency, false), false)
                } else {
                    // The maximum is state.amount from the coupon item. When it is null, no upper
                    // check is made.
                    val value = state.amount
                    if (value != null && state.getAmountOrZero() > value)
                        state.application.stringOrEmpty(R.string.validation_bet_amount_max)
                            .replace("[VALUE]", value.formatAmount().withCurrencySymbol(betCurrency, false), false)
                    else
                        null
                }
            }
        }
        // On a validation error, the sheet is rebuilt with a forced true and the message is
        // posted; no request is started.
        if (errorString != null) {
            updateState { true }
            _errorMessage.postValue(errorString)
            return
        }

        launch {
            // A request that is already running makes a second call return without doing anything.
            if (state.isEnabled) return@launch
            runCatching {
                updateState {
                    if (state.isEnabled) {
                        false
                    } else {
                        state.isEnabled = true
                        true
                    }
                }
                _placingBet.postValue(true)
                // The bet is built only after this 300 ms pause, once placingBet has been posted.
                delay(300)
                val analyticsBundle = state.analyticsBundle
                val isLansaVo = analyticsBundle.isLansaVo

                // Only Ordinar and OrdinarBonus are sent. The other kinds throw through error(),
                // and runCatching routes that into onFailure like any request error.
                val placeBet = state.buildPlaceBet()
                val result = when (placeBet) {
                    is PlaceBet.Ordinar -> couponRepository.placeOrdinarBet(
                        ordinar = placeBet,
                        forceMultiBet = isLansaVo.not(),
                        unionAll = isLansaVo.not(),
                        bundle = analyticsBundle,
                    )
                    is PlaceBet.OrdinarBonus -> couponRepository.placeOrdinarBonusBet(
                        ordinar = placeBet,
                        forceMultiBet = isLansaVo.not(),
                        unionAll = isLansaVo.not(),
                        bundle = analyticsBundle,
                    )
                    is PlaceBet.Express,
                    is PlaceBet.TallaRo,
                    is PlaceBet.System,
                    is PlaceBet.SystemBonus -> error("Cannot execute ${placeBet::class.java.simpleName}")
                }

                result
            }.onSuccess { betResponse ->
                updateState {
                    if (state.isEnabled) {
                        state.isEnabled = false
                        true
                    } else {
                        false
                    }
                }
                _placingBet.postValue(false)
                hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
                postNavCommand(MiviTecDialogNavCmd(true, betResponse as Bet))
            }.onFailure {
                // a cancellation is only handled through its cause
                val failure = (if (it is CancellationException) it.cause else it) ?: return@onFailure
                _placingBet.postValue(false)
                // Only the first reported coefficient change is used; any later ones are ignored.
                val changes = failure.getCoefficientChanges()
                val change = changes?.getOrNull(0)
                // With no coefficient change, the in-flight flag is cleared. A client error shows
                // its mapped message and keeps the sheet open. Any other error hides the sheet and
                // navigates to TalriLixDialogNavCmd.
                if (change == null) {
                    updateState {
                        if (state.isEnabled) {
                            state.isEnabled = false
                            true
                        } else {
                            false
                        }
                    }
                    if (failure.isClientError()) {
                        showError(errorMessageHandler.toErrorMessage(failure))
                    } else {
                        hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
                        postNavCommand(TalriLixDialogNavCmd)
                    }
                    return@onFailure
                }
                // The stake is copied with the new coefficient and the sheet becomes locked.
                // Example: 1.85 reported as 1.90 gives an item at 1.90, and with the locked flag
                // the direction colors apply.
                updateState {
                    var result = false
                    // An already locked sheet with no request running keeps its item, yet the
                    // event below is still posted.
                    if (state.isEnabled || !state.isLocked) {
                        val newStake = state.ordinarItem.stake.copy(coefficient = change.newCoefficient)
                        val newMatch = state.ordinarItem.copy(stake = newStake)
                        state.setOrdinarItem(newMatch)
                        state.isEnabled = false
                        result = true
                        state.isLocked = true
                    }
                    result
                }
                _coefficientChanged.postValue(Event)
            }
        }
    }
}
