/*
 * Calculates and presents a single-outcome ordinar bet for the coupon's selected item by
 * overriding BaseCouponCalculator hooks. The selected item drives the whole result: its
 * coefficient is the payout factor, winnings are amount times coefficient, its maxBet caps the
 * amount, and its match status gates the buttons. With no selection, most methods fall back to
 * Defaults.couponItem, but calculateWinnings returns zero and limitByMode returns null. Whether
 * selectedBonus is set decides between a cash bet carrying an amount and a bonus bet without one,
 * and which of the two place buttons is shown.
 */
package app.coupon

import android.view.View
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.contract.CoefficientsChangesStore
import app.livechat2.BalanceStorage
import app.util.formatPlain
import app.util.isWholeNumber
import app.util.normalizeDecimal
import com.welteza.app.bet.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.User
import com.welteza.app.model.selected
import com.welteza.app.model.uiValue
import com.welteza.app.model.valueWithCategoryName
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.Bet
import model.CalculationStatus
import model.isExtended
import model.MatchStatus
import java.math.BigDecimal

/**
 * The starting amount text is resolved once here, before the base class is built, from the preset
 * or from the balance storage's lower limit.
 */
class OrdinarWinnings(
    gameSettings: BalanceStorage,
    presetAmount: String?,
    couponWrapper: CouponWrapper,
    actualContextProvider: ActualContextProvider,
    actualActivityProvider: ActivityProvider,
    val loadingButtons: LoadingButtons,
    val coeffChangesStorage: CoefficientsChangesStore,
) : BaseCouponCalculator(
    initialAmountText = initialAmountText(gameSettings, presetAmount, couponWrapper),
    contextProvider = actualContextProvider,
    activityProvider = actualActivityProvider
) {

    val winningsLabel = R.string.poss_winnings.toTextWrapper()

    override fun defaultTextWrapper(): TextWrapper = winningsLabel

    /**
     * Falls back to the default item's coefficient when nothing is selected, so the factor is
     * never taken from a missing item.
     */
    override fun payoutFactor(couponWrapper: CouponWrapper): BigDecimal =
        (couponWrapper.selected ?: Defaults.couponItem).stake.coefficient.valueBigDecimal

    override fun buildCellModel(
        colors: Colors,
        couponWrapper: CouponWrapper,
        isBonusBalanceFrozen: Boolean
    ): CouponViewState.CouponCellData {
        val context = contextProvider.getContext()
        val item = couponWrapper.selected
        // Only an item without ordinar constraints is treated as freely playable
        val hasNoOrdinarConstraint = when (item?.constraints?.forOrdinar) {
            null,
            CouponItemConstraints.ForOrdinar.LOCAL,
            CouponItemConstraints.ForOrdinar.CLOSED -> false
            CouponItemConstraints.ForOrdinar.NOTHING -> true
        }
        // Loads the stored coefficient change for the selected item, keyed by its id; with no
        // selection this is null, which blanks both coefficient texts below.
        val changes = item?.let { coeffChangesStorage.loadCopy(it.id, it.stake.coefficient) }
        return CouponViewState.CouponCellData(
            context.getString(R.string.ordinar),
            "",
            item?.match?.name.toTextWrapper(),
            false,
            changes?.currentCoefficient?.uiValue(isBonusBalanceFrozen).orEmpty(),
            emptyList(),
            hasNoOrdinarConstraint,
            false,
            "",
            false,
            when (changes?.changeDirection) {
                null -> ""
                // On an up or down move, the previous coefficient is shown next to the current
                // one; with no change or no stored record, this text stays empty.
                ChangeDirection.UP, ChangeDirection.DOWN -> {
                    changes?.previousCoefficient?.uiValue(isBonusBalanceFrozen).orEmpty()
                }
                ChangeDirection.NOTHING -> ""
            },
            false,
            !hasNoOrdinarConstraint,
            hasNoOrdinarConstraint,
        )
    }

    override fun calculateWinnings(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        // No selection gives zero winnings rather than a default-item payout; for example, an
        // amount of 10 at coefficient 2.5 gives 25.
        val item = couponWrapper.selected ?: return BigDecimal.ZERO
        return getAmountDecimal(user, couponWrapper).multiply(item.stake.coefficient.valueBigDecimal)
    }

    override fun isBonusRestrictedByCoupon(couponWrapper: CouponWrapper): Boolean {
        // Bonus restriction applies whenever any item is selected.
        return couponWrapper.selected != null
    }

    override fun limitByMode(couponWrapper: CouponWrapper): BigDecimal? {
        // Null when nothing is selected, so this mode then adds no upper limit.
        return couponWrapper.selected?.stake?.maxBet
    }

    override fun buildPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val activeItem = couponWrapper.selected ?: Defaults.couponItem
        // Builds the single event from the active item's stake and match; both bet kinds take
        // isLive from the match type.
        val event = Bet.Event2(
            id = "0",
            name = activeItem.stake.name.valueWithCategoryName,
            match = activeItem.match,
            marketId = activeItem.stake.marketId,
            coeffNum = null,
            betResult = CalculationStatus.NOT_CALCULATED,
            coefficient = activeItem.stake.coefficient,
        )
        val bonus = selectedBonus
        // Without a chosen bonus, the bet carries the rounded amount text after normalization, or
        // "0" when normalization yields null; a bonus bet carries the bonus instead of any amount.
        return if (bonus == null) {
            PlaceBet.Ordinar(
                apid = activeItem.stake.apid,
                value = activeItem.stake.coefficient.valueString,
                event = event,
                isLive = activeItem.match.type.isExtended(),
                amount = getRoundedAmountText(user, couponWrapper).normalizeDecimal() ?: "0",
            )
        } else {
            PlaceBet.OrdinarBonus(
                apid = activeItem.stake.apid,
                value = activeItem.stake.coefficient.valueString,
                event = event,
                bonus = bonus,
                isLive = activeItem.match.type.isExtended(),
            )
        }
    }

    override fun createBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter {
        // Bonus balances are filtered against the selected stake, or against the default item's
        // stake when nothing is selected.
        return BonusBalanceFilter.ForOrdinarBet(
            (couponWrapper.selected ?: Defaults.couponItem).stake
        )
    }

    override fun buildButtonsState(
        couponWrapper: CouponWrapper,
        isPlaceBetLoading: Boolean,
        isOtherBetLoading: Boolean,
        hasBlockingError: Boolean,
    ): CouponViewState.Buttons {
        val status = (couponWrapper.selected ?: Defaults.couponItem).match.status
        val bonus = selectedBonus
        // Loading of this bet takes precedence over every other state; otherwise the cash button
        // is disabled by a blocking error, another bet loading, a match status other than NORMAL,
        // or a chosen bonus.
        val placeBet = when {
            isPlaceBetLoading -> loadingButtons.placeBetLoading
            hasBlockingError ||
                isOtherBetLoading ||
                status != MatchStatus.NORMAL ||
                bonus != null -> loadingButtons.placeBetDisabled
            else -> loadingButtons.placeBetEnabled
        }
        // Mirrors the cash button, except that here a missing bonus is what disables it.
        val placeBonus = when {
            isPlaceBetLoading -> loadingButtons.bonusBetLoading
            hasBlockingError ||
                isOtherBetLoading ||
                status != MatchStatus.NORMAL ||
                bonus == null -> loadingButtons.bonusBetDisabled
            else -> loadingButtons.bonusBetEnabled
        }
        return CouponViewState.Buttons(
            placeBet = CouponViewState.Button(
                model = placeBet,
                visibility = when {
                    // A blocking error removes the cash button entirely; with a bonus chosen it
                    // becomes INVISIBLE and keeps its space. For example, no error with a bonus
                    // set gives cash INVISIBLE and bonus VISIBLE.
                    hasBlockingError -> View.GONE
                    bonus == null -> View.VISIBLE
                    else -> View.INVISIBLE
                },
            ),
            placeBonusBet = CouponViewState.Button(
                model = placeBonus,
                visibility = if (hasBlockingError || bonus == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                },
            ),
            deleteUnavailable = CouponViewState.Button(
                model = loadingButtons.deleteUnavailableDisabled,
                visibility = View.GONE,
            ),
        )
    }

    companion object {
        // Without a preset amount, starts from the lower limit unless the stake's max bet is below it
        private fun initialAmountText(
            gameSettings: BalanceStorage,
            presetAmount: String?,
            couponWrapper: CouponWrapper,
        ): String {
            // A non-blank preset is used as is, without being checked against any limit.
            if (!presetAmount.isNullOrBlank()) return presetAmount
            val lowerLimit = gameSettings.getLowerLimit()
            // The max bet is read from the coupon's ordinar selection, not from
            // couponWrapper.selected as the other overrides do.
            val maxBet = couponWrapper.coupon.ordinar.selected?.stake?.maxBet
            // Example: lower limit 50 with maxBet 20 gives "20", and with maxBet 20.5 gives
            // "20.5"; a null maxBet or a maxBet of 100 gives the formatted lower limit.
            return if (maxBet != null && lowerLimit > maxBet) {
                if (maxBet.isWholeNumber()) maxBet.toInt().toString() else maxBet.toPlainString()
            } else {
                lowerLimit.formatPlain()
            }
        }
    }
}
