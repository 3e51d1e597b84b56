/*
 * Base for express-type coupon modes. It resolves the starting stake before passing it to
 * BaseCouponCalculator, and derives the state of the place-bet, bonus-bet and delete-unavailable
 * buttons from the coupon and the loading, locked and special flags. Subclasses supply
 * isBonusRestrictedByCoupon, which must be true before either bet button can be enabled.
 * selectedBonus decides which of the two bet buttons is shown.
 */
package app.coupon

import android.view.View
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.livechat2.BalanceStorage
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper
import app.util.formatPlain
import app.util.isWholeNumber

/**
 * The amount is resolved inside the superclass call, so it is fixed at the moment the mode is
 * constructed.
 */
abstract class ExpressCouponBaseMode(
    gameSettings: BalanceStorage,
    amount: String?,
    couponWrapper: CouponWrapper,
    actualContextProvider: ActualContextProvider,
    actualActivityProvider: ActivityProvider,
    val loadingButtons: LoadingButtons
) : BaseCouponCalculator(
    resolveAmount(amount, gameSettings, couponWrapper),
    actualContextProvider,
    actualActivityProvider
) {
    override fun buildButtonsState(
        couponWrapper: CouponWrapper,
        isLoading: Boolean,
        isLocked: Boolean,
        isSpecial: Boolean
    ): CouponViewState.Buttons {
        val hasBonus = isBonusRestrictedByCoupon(couponWrapper)
        // Items whose multi constraint is not NOTHING leave only the delete-unavailable button
        // visible. Place-bet becomes invisible and disabled, and bonus-bet is gone.
        val hasForMultiItems = couponWrapper.coupon.items.any { couponItemUI ->
            couponItemUI.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING
        }

        // Loading takes priority over every other state. Enabled requires all of the following:
        // the bonus check passes, the coupon is not locked, not special, has no multi items and
        // has no bonus selected.
        val backgroundForPlaceBet = when {
            isLoading -> loadingButtons.placeBetLoading
            hasBonus && !isLocked && !isSpecial && !hasForMultiItems && selectedBonus == null -> loadingButtons.placeBetEnabled
            else -> loadingButtons.placeBetDisabled
        }

        // INVISIBLE rather than GONE keeps the place-bet slot in the layout when a bonus is
        // selected or multi items exist. Special mode removes it entirely.
        val visibilityForPlaceBet = when {
            isSpecial -> View.GONE
            selectedBonus == null && !hasForMultiItems -> View.VISIBLE
            else -> View.INVISIBLE
        }

        val backgroundForPlaceBonusBet = when {
            isLoading -> loadingButtons.bonusBetLoading
            hasBonus && !isLocked && !isSpecial && !hasForMultiItems && selectedBonus != null -> loadingButtons.bonusBetEnabled
            else -> loadingButtons.bonusBetDisabled
        }

        val visibilityForPlaceBonusBet = when {
            isSpecial -> View.GONE
            selectedBonus == null -> View.GONE
            hasForMultiItems -> View.GONE
            else -> View.VISIBLE
        }

        // Here isLocked, not isLoading, picks the loading look. While loading and not locked, the
        // button gets the disabled look.
        val backgroundForDeleteUnavailable = when {
            isLocked -> loadingButtons.deleteUnavailableLoading
            !isSpecial && hasForMultiItems && !isLoading -> loadingButtons.deleteUnavailableEnabled
            else -> loadingButtons.deleteUnavailableDisabled
        }

        val visibilityForDeleteUnavailable = when {
            isSpecial -> View.GONE
            hasForMultiItems -> View.VISIBLE
            else -> View.GONE
        }

        return CouponViewState.Buttons(
            placeBet = CouponViewState.Button(
                model = backgroundForPlaceBet,
                visibility = visibilityForPlaceBet
            ),
            placeBonusBet = CouponViewState.Button(
                model = backgroundForPlaceBonusBet,
                visibility = visibilityForPlaceBonusBet
            ),
            deleteUnavailable = CouponViewState.Button(
                model = backgroundForDeleteUnavailable,
                visibility = visibilityForDeleteUnavailable
            )
        )
    }

    companion object {
        // Without a stored amount the lower limit is used, capped by the coupon's max bet.
        private fun resolveAmount(
            amount: String?,
            gameSettings: BalanceStorage,
            couponWrapper: CouponWrapper
        ): String {
            // A non-blank amount from the caller is always used as given.
            if (!amount.isNullOrBlank()) {
                return amount
            }

            val coupon = couponWrapper.coupon
            val lowerLimit = gameSettings.getLowerLimit()

            // The express max bet takes precedence. The system max bet is used only when the
            // express one is null.
            val maxBet = coupon.express.maxBet
                ?: coupon.system.maxBet

            // Example: with lower limit 50 and max bet 20 the result is "20". With max bet 20.5 it
            // is "20.5", using toPlainString so no exponent notation appears. With no max bet, or
            // a lower limit at or below it, the lower limit is formatted.
            return if (maxBet != null && lowerLimit > maxBet) {
                val isWholeNumber = maxBet.isWholeNumber()

                if (isWholeNumber) {
                    maxBet.toInt().toString()
                } else {
                    maxBet.toPlainString()
                }
            } else {
                lowerLimit.formatPlain()
            }
        }
    }
}
