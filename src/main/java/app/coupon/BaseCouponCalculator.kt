package app.coupon

import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.userRounder
import java.math.BigDecimal

/**
 * One coupon mode (ordinar, express, system): the typed amount, the chosen bonus, and what the mode
 * itself works out (cell, buttons, winnings, limit, request).
 */
abstract class BaseCouponCalculator(
    initialAmountText: String,
    val contextProvider: ActualContextProvider,
    val activityProvider: ActivityProvider,
) {
    var amountText: String = initialAmountText
    var selectedBonus: Bonus? = null

    abstract fun defaultTextWrapper(): TextWrapper
    abstract fun payoutFactor(couponWrapper: CouponWrapper): BigDecimal
    abstract fun buildCellModel(colors: Colors, couponWrapper: CouponWrapper, isBonusBalanceFrozen: Boolean): CouponViewState.CouponCellData
    abstract fun calculateWinnings(user: User?, couponWrapper: CouponWrapper): BigDecimal
    abstract fun isBonusRestrictedByCoupon(couponWrapper: CouponWrapper): Boolean
    abstract fun limitByMode(couponWrapper: CouponWrapper): BigDecimal?
    abstract fun buildPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet
    abstract fun createBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter
    abstract fun buildButtonsState(
        couponWrapper: CouponWrapper,
        isPlaceBetLoading: Boolean,
        isOtherBetLoading: Boolean,
        hasBlockingError: Boolean,
    ): CouponViewState.Buttons

    /** The mode's own limit; null means no upper limit. */
    fun getMaxAmount(couponWrapper: CouponWrapper): BigDecimal? = limitByMode(couponWrapper)

    /** The typed text rounded for the user and capped by the mode's limit; negatives show as "0". */
    fun getRoundedAmountText(user: User?, couponWrapper: CouponWrapper): String {
        val text = user.userRounder.formatInput(getMaxAmount(couponWrapper), amountText)
        return if ((text.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.ZERO) "0" else text
    }

    /** Text that does not parse counts as zero. */
    fun getAmountDecimal(user: User?, couponWrapper: CouponWrapper): BigDecimal =
        getRoundedAmountText(user, couponWrapper).toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** False when the text is unchanged, so callers can tell whether to repost. */
    fun updateAmountText(rawAmount: String): Boolean {
        if (amountText == rawAmount) return false
        amountText = rawAmount
        return true
    }
}
