/*
 * Keeps one calculator for each coupon mode and picks among them by couponType. All three are
 * built from the same coupon wrapper and one shared LoadingButtons. The view model changes the
 * plain flags and fields here, then calls createViewState, which rebuilds the whole
 * CouponViewState from them on each call and caches nothing. isBetAccepted and isCoeffChanged lock
 * the view, and hasChangedCoefficients swaps the buttons for the accept/refuse block. The chosen
 * calculator supplies the amount, bonus, limit and winnings.
 */
package app.coupon

import adapter.FlexibleItem
import app.config.ApiSettings
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.livechat2.BalanceStorage
import app.livechat2.CoefficientStrategyStorage
import app.popup.BonusBalanceButtonViewState
import app.popup.BonusBalancesViewState
import app.popup.CoefficientChangedViewState
import app.repository.UserRepository2
import app.settings.items.CrutchPointItem
import app.util.formatAmount
import app.util.formatWithRounding
import app.util.stringOrEmpty
import app.util.withCurrencySymbol
import bonus.BonusItem
import com.welteza.app.bet.R
import com.welteza.app.model.CouponType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.UITheme
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.userRounder
import com.welteza.app.uiCore.widget.AmountView
import java.math.BigDecimal

/**
 * What the express/system coupon dialog shows, held as plain fields that the view model changes
 * and then maps to one [CouponViewState] with [createViewState].
 */
class CouponStateMapper(
    zalriTix: CoefficientStrategyStorage,
    coeffChangesStorage: CoefficientsChangesStore,
    activityProvider: ActivityProvider,
    var uiTheme: UITheme,
    var couponType: CouponType,
    val gameSettings: BalanceStorage,
    var couponWrapper: CouponWrapper,
    val userRepository: UserRepository2,
    val currenciesHelper: BetCurrencyFormatter,
    val settings: ApiSettings,
    val contextProvider: ActualContextProvider,
) {
    /**
     * The same LoadingButtons instance also feeds the accept/refuse block in createViewState, so
     * every button model on the coupon comes from one set.
     */
    val loadingButtons = LoadingButtons()
    val ordinarCalculator = OrdinarWinnings(gameSettings, null, couponWrapper, contextProvider, activityProvider, loadingButtons, coeffChangesStorage)
    val expressCalculator = ExpressCouponMode(gameSettings, couponWrapper, loadingButtons, contextProvider, activityProvider)
    val systemCalculator = SystemWinnings(gameSettings, couponWrapper, loadingButtons, contextProvider, activityProvider)

    /**
     * Read from the repository once, when the mapper is built. createViewState uses this field, so
     * a newer user has to be assigned here.
     */
    var user: User? = userRepository.user
    /**
     * Also read once, at construction. The accept/refuse block shows this strategy.
     */
    var strategyOfChangedCoefficient = zalriTix.getStrategy()
    var isChangeAllowed = false
    /**
     * Its inverse becomes the bonus panel's isExpanded, and TogglePFlag flips it.
     */
    var isBonusButtonHidden = false
    var isUpToDate = true
    /** A bet is being placed. */
    var isBetAccepted = false
    /** The last bet failed on moved odds: the accept/refuse block replaces the buttons. */
    var hasChangedCoefficients = false
    /** Unavailable outcomes are being removed. */
    var isCoeffChanged = false

    /**
     * Each calculator keeps its own amountText and selectedBonus, so switching couponType shows
     * the amount and bonus last set in that mode.
     */
    fun currentCalculator(): BaseCouponCalculator = when (couponType) {
        CouponType.ORDINAR -> ordinarCalculator
        CouponType.EXPRESS -> expressCalculator
        CouponType.SYSTEM -> systemCalculator
    }

    fun getMode(): BaseCouponCalculator = currentCalculator()

    fun createViewState(): CouponViewState {
        val calculator = currentCalculator()
        val context = contextProvider.getContext()
        val currency = user.betCurrency
        val rounder = user.userRounder
        val bonus = calculator.selectedBonus
        // While a bet is placed or outcomes are removed, the amount controls, the bonus list, the
        // bonus button and the accept button are disabled, and isLocked is set.
        val enabled = !isBetAccepted && !isCoeffChanged
        val minBet = settings.getSecurityConfig().minBetFor(currency, currenciesHelper)
        val maxBet = calculator.getMaxAmount(couponWrapper)
        val amount = calculator.getAmountDecimal(user, couponWrapper)

        // The chosen bonus sits on the bonus balance button, so the list holds the others.
        val bonuses = user?.bonuses.orEmpty().filter { it != bonus }
        val bonusFilter = calculator.createBonusFilter(couponWrapper)
        // CrutchPointItem heads the list only when at least one other bonus is left. An empty list
        // also keeps the panel hidden through isShown.
        val bonusItems: List<FlexibleItem> = if (bonuses.isEmpty()) emptyList() else
            listOf(CrutchPointItem) + bonuses.map { BonusItem(it, bonusFilter.isAllowed(it), enabled) }

        // Without a bonus, the mode works out the win from the typed amount. With one, the
        // settings' logic for that bonus id works it out from the bonus value and the mode's
        // payout factor.
        val possibleWin = if (bonus == null) {
            calculator.calculateWinnings(user, couponWrapper)
        } else {
            settings.getLocaleConfig().getBonusCalcLogic(bonus.id).calculatePossibleWin(bonus.value, calculator.payoutFactor(couponWrapper))
        }
        // With a limit of 100 and an amount of 100, the plus button is off and minus is on. With
        // no limit, plus stays on and maxText is empty. While a bet is placed, accept shows
        // loading and refuse is disabled. The cell is built with the default colors and an
        // unfrozen bonus balance.
        return CouponViewState(
            data = calculator.buildCellModel(Colors.defaultColors, couponWrapper, false),
            buttons = calculator.buildButtonsState(couponWrapper, isBetAccepted, isCoeffChanged, hasChangedCoefficients),
            special = CouponViewState.Special(
                isVisible = hasChangedCoefficients,
                viewState = CoefficientChangedViewState(
                    strategy = strategyOfChangedCoefficient,
                    isEnabled = enabled,
                    acceptButton = if (isBetAccepted) loadingButtons.acceptLoading else loadingButtons.accept,
                    refuseButton = if (isBetAccepted) loadingButtons.refuseDisabled else loadingButtons.refuse,
                ),
            ),
            isLocked = !enabled,
            couponSize = couponWrapper.size,
            possibleWin = CouponViewState.PossibleWin(
                labelTW = calculator.defaultTextWrapper(),
                valueTW = formatWithRounding(possibleWin, currency, rounder, false).toTextWrapper(),
            ),
            amountViewState = AmountView.ViewState(
                minText = "${stringOrEmpty(context, R.string.bet_controller_min_label_part)} " +
                    formatWithRounding(minBet, currency, rounder, false),
                maxText = if (maxBet == null) "" else "${stringOrEmpty(context, R.string.bet_controller_max_label_part)} " +
                    formatWithRounding(maxBet, currency, rounder, false),
                amountText = calculator.getRoundedAmountText(user, couponWrapper),
                isAmountEnabled = bonus == null && enabled,
                sourceAmountText = calculator.amountText,
                isPlusButtonEnabled = bonus == null && enabled && (maxBet == null || amount < maxBet),
                isMinusButtonEnabled = bonus == null && enabled && amount > BigDecimal.ZERO,
            ),
            bonusBalancesViewState = BonusBalancesViewState(
                items = bonusItems,
                isShown = bonusItems.isNotEmpty() && !hasChangedCoefficients && calculator.isBonusRestrictedByCoupon(couponWrapper),
                isEnabled = enabled,
                isExpanded = !isBonusButtonHidden,
            ),
            isBonusBalanceButtonVisible = bonus != null,
            bonusBalanceButtonViewState = if (bonus == null) BonusBalanceButtonViewState(false, "") else
                BonusBalanceButtonViewState(enabled, bonus.value.formatAmount().withCurrencySymbol(currency, false)),
        )
    }
}
