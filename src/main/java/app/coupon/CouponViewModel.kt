/*
 * Drives the betting coupon screen by merging user, coefficient-policy, theme and coupon streams
 * into one mutable coupon state object. It publishes a fresh view state only when a stream
 * actually changes that object. Every change goes through postIfChanged, which runs a change block
 * and posts a new CouponViewState only when the block returns true. Placing a bet first runs local
 * amount checks, then a coroutine sends the typed request to the coupon controller and turns the
 * result into navigation, error dialogs or item shake effects. Construction switches the coupon to
 * frequent updates, and onCleared switches it back to infrequent ones.
 */
package app.coupon

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.repository.getUser
import com.welteza.app.model.CoefficientChange
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.Defaults
import com.welteza.app.model.Event
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.TotalOrHandicapChanging
import com.welteza.app.model.UpdateType
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.TalriLixDialogNavCmd
import com.welteza.app.model.navCmd.MiviTecDialogNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.analytics.AnalyticsListener
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import app.config.ApiSettings
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.contract.NavCmdSink
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.BalanceStorage
import app.livechat2.UiSettingsStorage
import app.repository.CouponController
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.formatAmount
import app.util.getCoefficientChanges
import app.util.isClientError
import app.util.stringOrEmpty
import app.util.withCurrencySymbol
import com.welteza.app.bet.R
import java.util.concurrent.CancellationException
import model.Bet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Owns the coupon state for one coupon dialog; the bundle's initial coupon type, source screen and
 * total-or-handicap flag decide what happens at start.
 */
class CouponViewModel(
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    currenciesHelper: BetCurrencyFormatter,
    remoteSettingsGetter: ApiSettings,
    actualContextProvider: ActualContextProvider,
    actualActivityProvider: ActivityProvider,
    internal val appReport: AnalyticsListener,
    internal val uiSettings: UiSettingsStorage,
    internal val application: Application,
    internal val zalriTix: CoefficientStrategyStorage,
    private val navCmdPipeline: NavCmdSink,
    internal val couponRepository: CouponController,
    internal val couponDialogBundle: CouponDialogBundle,
    private val coeffChangesStorage: CoefficientsChangesStore,
    internal val errorMessageHandler: ErrorMessageHandler,
) : BaseViewModel() {

    companion object {
        /**
         * Screen tag passed into both analytics bundles, so every bet placed here is reported as
         * coming from the coupon.
         */
        internal val COUPON_SCREEN = Screen.COUPON
    }

    /**
     * Single mutable holder read and written by every stream handler and by bet placement; the
     * view state is always rebuilt from it, never edited directly.
     */
    val couponState = CouponStateMapper(
        zalriTix,
        coeffChangesStorage,
        actualActivityProvider,
        uiSettings.getTheme(),
        couponDialogBundle.initialCouponType,
        gameSettings,
        couponRepository.coupon,
        userRepository,
        currenciesHelper,
        remoteSettingsGetter,
        actualContextProvider
    )

    /**
     * Analytics context for ordinar and ordinar bonus bets; the other bet types use
     * expressAnalyticsBundle.
     */
    private val ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
        COUPON_SCREEN,
        false,
        couponDialogBundle.fromScreen,
        null,
        null
    )
    private val expressAnalyticsBundle = ExpressSystemAnalyticsBundle(
        couponDialogBundle.fromScreen,
        COUPON_SCREEN
    )

    /**
     * One-shot text shown when local amount validation rejects a bet.
     */
    private val validationMessage = SingleLiveEvent<String>()
    val validationMessageData: SingleLiveEvent<String> = validationMessage

    /**
     * Fires after a bet attempt ends because coefficients changed, once the coupon has been
     * cleared and the shake effect posted.
     */
    private val placeBetFinishedEvent = SingleLiveEvent<Event>()
    val placeBetFinishedEventData: SingleLiveEvent<Event> = placeBetFinishedEvent

    /**
     * One-shot UI effects such as scrolling to an item or shaking items whose coefficients
     * changed.
     */
    private val contentStateMutable = SingleLiveEvent<CouponUiEffect>()
    val contentState: SingleLiveEvent<CouponUiEffect> = contentStateMutable

    internal val refreshEvent = SingleLiveEvent<Event>()
    val refreshEventData: SingleLiveEvent<Event> = refreshEvent

    /**
     * Supplies the balance view state used while there is no user.
     */
    val emptyBalanceState = BalanceViewStateHolder()
    /**
     * Recomputed whenever the user or the compact-mode flag emits. When the flag is true the
     * visible text is empty and the hidden-style balance goes into balanceHiddenText, and the
     * reverse when false, so exactly one of the two texts is filled. The zero timeout stops
     * collecting the upstream flows as soon as the LiveData has no active observers.
     */
    val balanceState: LiveData<BalanceViewState> = combine(
        userRepository.userState,
        uiSettings.compactModeFlow()
    ) { u, isHidden ->
        if (u == null) {
            emptyBalanceState.balanceViewState
        } else {
            BalanceViewState(
                balanceText = if (isHidden) "" else u.getUiBalance(false),
                balanceHiddenText = if (isHidden) u.getUiBalance(true) else "",
                isBalanceHidden = isHidden
            )
        }
    }.asLiveData(coroutineContext, 0L)

    /**
     * Seeded with the view state built from the initial coupon state, so observers get a value
     * before any stream emits.
     */
    private val stateMutable = MutableLiveData(couponState.createViewState())
    val state: MutableLiveData<CouponViewState> = stateMutable

    init {
        // Lazy, so the dialog message is built only when the bundle reports a total or handicap
        // change.
        val totalOrHandicapsChangedNavCmd by lazy {
            val builder = DialogUIMessage.Builder()
            builder.withTitle(R.string.dialog_coupon_total_or_handicaps_changed_title)
            builder.withMessage(R.string.dialog_coupon_total_or_handicaps_changed_message)
            builder.withPositiveActionText(R.string.ok)
            builder.withCancelable(true)
            UiMessageDialogNavCmd(builder.create())
        }

        // Clears coefficient changes left over from earlier coupon sessions and raises the coupon
        // update rate; onCleared undoes both.
        coeffChangesStorage.clear()
        couponRepository.applyUpdate(
            UpdateType.FREQUENTLY
        )

        if (couponRepository.coupon.coupon.items.isEmpty() && couponRepository.coupon.addingItems.isEmpty()) {
        }

        // A change to the user always counts as a state change, even when only the bonus fields
        // are reset.
        userRepository.userState.onEach { u ->
            postIfChanged {
                with(couponState) {
                    var isChanged = false
                    if (user != u) {
                        user = u
                        // Without bonuses no calculator may keep a selected bonus
                        if (u?.bonuses?.isEmpty() ?: true) {
                            // Clears the selected bonus in all three calculators, so none of them
                            // can build a bonus bet for a user without bonuses.
                            with(systemCalculator) { if (selectedBonus != null) selectedBonus = null }
                            with(expressCalculator) { if (selectedBonus != null) selectedBonus = null }
                            with(ordinarCalculator) { if (selectedBonus != null) selectedBonus = null }
                            isBonusButtonHidden = false
                        }
                        isChanged = true
                    }
                    isChanged
                }
            }
        }.launchIn(this)

        // This handler and the next two copy one setting into the coupon state and report a change
        // only when the new value differs, which avoids posting identical view states.
        zalriTix.coefficientFlow().onEach { isAllowed ->
            postIfChanged {
                with(couponState) {
                    if (this.isChangeAllowed == isAllowed) {
                        false
                    } else {
                        this.isChangeAllowed = isAllowed
                        true
                    }
                }
            }
        }.launchIn(this)

        zalriTix.strategyFlow().onEach { strategy ->
            postIfChanged {
                with(couponState) {
                    if (strategyOfChangedCoefficient == strategy) {
                        false
                    } else {
                        strategyOfChangedCoefficient = strategy
                        true
                    }
                }
            }
        }.launchIn(this)

        uiSettings.themeFlow().onEach { theme ->
            postIfChanged {
                with(couponState) {
                    if (uiTheme == theme) {
                        false
                    } else {
                        uiTheme = theme
                        true
                    }
                }
            }
        }.launchIn(this)

        // A new coupon wrapper replaces the stored one and re-checks the system calculator's
        // selected item.
        couponRepository.couponState.onEach { wrapper ->
            postIfChanged {
                with(couponState) {
                    if (this.couponWrapper == wrapper) {
                        false
                    } else {
                        couponWrapper = wrapper
                        with(systemCalculator) {
                            // If the selected system item is no longer offered, the first offered
                            // item is chosen, or the default when there is none. Example: selected
                            // id 3, offered ids 2 and 4, so the item with id 2 becomes selected.
                            val shouldSelectNotActiveItem =
                                wrapper.coupon.system.items.find { it.id == systemItem.id } == null
                            if (shouldSelectNotActiveItem) {
                                systemItem =
                                    wrapper.coupon.system.items.firstOrNull() ?: Defaults.systemItem
                            }
                        }
                        true
                    }
                }
            }
        }.launchIn(this)

        // Shows the totals-or-handicaps-changed dialog once at start when the bundle reports such
        // a change.
        when (couponDialogBundle.totalOrHandicapChanging) {
            is TotalOrHandicapChanging.HasChanges -> {
                navigate(totalOrHandicapsChangedNavCmd)
            }
            is TotalOrHandicapChanging.HasNotChanges -> {
                // ignore
            }
        }

        if (couponDialogBundle.initialCouponType == CouponType.ORDINAR) {
            launch {
                // The short delay lets the list be laid out before scrolling. Scrolling happens
                // only if the user is still on the ordinar tab and an ordinar item is selected.
                delay(300L)

                val selectedItem = couponRepository.coupon.coupon.ordinar.selected

                if (couponState.couponType == CouponType.ORDINAR && selectedItem != null) {
                    contentStateMutable.postValue(CouponUiEffect.ScrollToItem(selectedItem))
                }
            }
        }
    }

    /**
     * Shows cmd, if one is given, and then closes the coupon dialog. The 100 ms pause lets the
     * first command be handled before the dismissal is sent.
     */
    private suspend fun navigateAndDismiss(
        cmd: AbstractNavCmd? = null,
    ) {
        if (cmd != null) {
            navCmdPipeline.navigate(cmd)
            delay(100L)
        }
        navigate(DismissDialogNavCmd())
    }

    override fun onCleared() {
        super.onCleared()
        coeffChangesStorage.clear()
        couponRepository.applyUpdate(UpdateType.INFREQUENTLY)
    }

    /**
     * The transform must mutate couponState and return whether anything changed. postValue is
     * used, so it can be called from background coroutines, and posts close together may merge
     * into one value.
     */
    internal fun postIfChanged(transform: () -> Boolean) {
        if (transform()) {
            stateMutable.postValue(couponState.createViewState())
        }
    }

    /** A coupon item's zero-commission notice leads to the deposit, as the balance does. */
    fun onZeroPercentsCommissionClicked() = postNavCommand(DepositPaymentsNavCmd(isCouponAllowed = true))

    /**
     * Validates the amount of the current calculator and then places the bet in a coroutine. With
     * a bonus selected, all amount checks are skipped.
     */
    fun wannaPlaceBet() {
        val currentCalculator = couponState.currentCalculator()

        // The checks run in order and the first failure wins: blank amount, amount above balance,
        // below the currency minimum, above the calculator's maximum.
        val validatedMessage: String? = if (currentCalculator.selectedBonus == null) {
            if (currentCalculator.amountText.isBlank()) {
                stringOrEmpty(
                    couponState.contextProvider.getContext(),
                    R.string.validation_bet_amount_empty
                )
            } else {
                val amount = currentCalculator.getAmountDecimal(
                    couponState.user,
                    couponState.couponWrapper
                )

                val user = couponState.userRepository.getUser()
                // The elvis operator binds tighter than the comparison, so this reads (result ?:
                // 0) > 0. Example: amount 150 and balance 100 give a positive compareTo, so the
                // insufficient-funds message is shown. With no user or balance the result is 0 and
                // this check passes.
                if (user?.balance?.value?.let(amount::compareTo) ?: 0 > 0) {
                    stringOrEmpty(
                        couponState.contextProvider.getContext(),
                        R.string.validation_bet_insufficient_funds
                    )
                } else {
                    val currency = couponState.userRepository.getUser().getBetCurrency()
                    val minAmount = couponState.settings.getSecurityConfig().minBetFor(
                        currency,
                        couponState.currenciesHelper
                    )
                    // The [VALUE] placeholder in the message is replaced by the formatted minimum
                    // amount followed by the currency symbol; the maximum message below uses the
                    // same pattern.
                    if (amount < minAmount) {
                        stringOrEmpty(
                            couponState.contextProvider.getContext(),
                            R.string.validation_bet_amount_min
                        ).replace("[VALUE]", minAmount.formatAmount().withCurrencySymbol(currency, false))
                    } else {
                        // A null maximum means there is no upper limit for this calculator.
                        val maxAmount = currentCalculator.getMaxAmount(couponState.couponWrapper)
                        if (maxAmount != null && amount > maxAmount) {
                            stringOrEmpty(
                                couponState.contextProvider.getContext(),
                                R.string.validation_bet_amount_max
                            ).replace("[VALUE]", maxAmount.formatAmount().withCurrencySymbol(currency, false))
                        } else {
                            null
                        }
                    }
                }
            }
        } else {
            null
        }

        if (validatedMessage != null) {
            // Forces a repost of the view state so the screen redraws along with the validation
            // message.
            postIfChanged { true }
            validationMessage.postValue(validatedMessage)
            return
        }

        launch {
            // isBetAccepted marks a request in flight, so repeated taps do not send a second bet
            // while one is pending.
            if (couponState.isBetAccepted) return@launch
            val request = couponState.currentCalculator().buildPlaceBet(
                couponState.user,
                couponState.couponWrapper
            )

            runCatching {
                // Sets the in-flight flag and posts the state only if the flag actually changed
                // from false to true.
                postIfChanged { if (couponState.isBetAccepted) false else true.also { couponState.isBetAccepted = true } }

                delay(300L)
                // Each request type goes to its own controller method. The ordinar variants get
                // the ordinar analytics bundle and two fixed flags, and the others get the express
                // bundle.
                when (request) {
                    is PlaceBet.System -> couponRepository.placeSystemBet(request, expressAnalyticsBundle)
                    is PlaceBet.Express -> couponRepository.placeExpressBet(request, expressAnalyticsBundle)
                    is PlaceBet.Ordinar -> couponRepository.placeOrdinarBet(request, true, false, ordinarAnalyticsBundle)
                    is PlaceBet.TallaRo -> couponRepository.placeTallaRoBet(request, expressAnalyticsBundle)
                    is PlaceBet.SystemBonus -> couponRepository.placeSystemBonusBet(request, expressAnalyticsBundle)
                    is PlaceBet.OrdinarBonus -> couponRepository.placeOrdinarBonusBet(request, true, false, ordinarAnalyticsBundle)
                }
            }.onSuccess { betInfo ->
                postIfChanged { if (couponState.isBetAccepted) { couponState.isBetAccepted = false; true } else false }
                // The controller result is treated as a Bet and shown in the result dialog before
                // the coupon dialog closes.
                navigateAndDismiss(MiviTecDialogNavCmd(true, betInfo as Bet))
            }.onFailure {
                when (it) {
                    is CancellationException -> {
                        // A cancellation with no cause ends handling here without further state
                        // changes. When a cause is present, it is sorted like any other failure:
                        // first coefficient changes, then non-client errors, then client errors.
                        val cause = it.cause ?: return@onFailure

                        val coefficientChanges = cause.getCoefficientChanges()

                        if (coefficientChanges != null) {
                            // Coupon items are matched by their stake apid against the stake ids
                            // reported as changed.
                            val changedStakesIds = coefficientChanges.mapNotNull(CoefficientChange::stakeId).toSet()
                            getBottomModel().log2("changed = $changedStakesIds", "COUPON_DEBUG_TAG")
                            val coupon = couponRepository.coupon.coupon
                            // The changed items are captured before clearCoupon runs, so the shake
                            // effect can still name them after the coupon is emptied.
                            val changedCouponItems = coupon.items.filter { item ->
                                item.stake.apid.let(changedStakesIds::contains) ?: false
                            }

                            delay(500L)
                            couponRepository.clearCoupon()

                            // Clears the in-flight flag and marks coefficients as changed. A state
                            // is posted only if one of the two flags was not already in its target
                            // value.
                            postIfChanged {
                                if (couponState.isBetAccepted || !couponState.hasChangedCoefficients) {
                                    couponState.isBetAccepted = false
                                    couponState.hasChangedCoefficients = true
                                    true
                                } else false
                            }
                            // The pauses around the clear spread the clear, the state update and
                            // the shake effect over time, so the screen handles them one after
                            // another.
                            delay(250L)

                            contentStateMutable.postValue(
                                CouponUiEffect.ShakeItems(
                                    changedCouponItems
                                )
                            )
                            placeBetFinishedEvent.postValue(Event)
                            return@onFailure
                        }

                        // Errors that are not client errors end with the TalriLix dialog and close
                        // the coupon.
                        if (!cause.isClientError()) {
                            postIfChanged { if (couponState.isBetAccepted) { couponState.isBetAccepted = false; true } else false }
                            navigateAndDismiss(TalriLixDialogNavCmd)
                            return@onFailure
                        }

                        // Client errors keep the coupon open and show the handler's message for
                        // the cause.
                        postIfChanged { if (couponState.isBetAccepted) { couponState.isBetAccepted = false; true } else false }
                        showError(errorMessageHandler.toErrorMessage(cause))
                    }
                    else -> {
                        // Non-cancellation failures take the same three paths as the cancellation
                        // branch, but inspect the exception itself instead of its cause.
                        val coefficientChanges = it.getCoefficientChanges()

                        if (coefficientChanges != null) {
                            val changedStakesIds = coefficientChanges.mapNotNull(CoefficientChange::stakeId).toSet()
                            getBottomModel().log2("changed = $changedStakesIds", "COUPON_DEBUG_TAG")
                            val coupon = couponRepository.coupon.coupon
                            val changedCouponItems = coupon.items.filter { item ->
                                item.stake.apid.let(changedStakesIds::contains) ?: false
                            }

                            delay(500L)
                            couponRepository.clearCoupon()

                            postIfChanged {
                                if (couponState.isBetAccepted || !couponState.hasChangedCoefficients) {
                                    couponState.isBetAccepted = false
                                    couponState.hasChangedCoefficients = true
                                    true
                                } else false
                            }
                            delay(250L)

                            contentStateMutable.postValue(
                                CouponUiEffect.ShakeItems(
                                    changedCouponItems
                                )
                            )
                            placeBetFinishedEvent.postValue(Event)
                            return@onFailure
                        }

                        if (!it.isClientError()) {
                            postIfChanged { if (couponState.isBetAccepted) { couponState.isBetAccepted = false; true } else false }
                            navigateAndDismiss(TalriLixDialogNavCmd)
                            return@onFailure
                        }

                        postIfChanged { if (couponState.isBetAccepted) { couponState.isBetAccepted = false; true } else false }
                        // The coupon stays open, so the user can change the bet and try again
                        // after reading the message.
                        showError(errorMessageHandler.toErrorMessage(it))
                    }
                }
            }
        }
    }
}
