/*
 * Express coupon mode. The stake starts from the cached express amount, and the payout factor, bet
 * limit and bonus filter all come from the coupon's express section. buildCellModel returns a
 * fixed warning cell when there are fewer than two outcomes. Otherwise it reads the bonus strategy
 * to fill the bonus percent, the max-button text and the coefficient strings, then builds a title
 * whose bonus part is colored. A selected bonus switches the bet that is placed from an express
 * bet to a bonus bet.
 */
package app.coupon

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.welteza.app.bet.R
import model.Limits
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.livechat2.BalanceStorage
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Express.BonusStrategy
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.PluralForm
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiValue
import app.util.normalizeDecimal
import java.math.BigDecimal

/**
 * CouponCache.expressAmount is read once, at construction. A null or blank value falls back to the
 * lower-limit rule in the base class.
 */
class ExpressCouponMode(
    gameSettings: BalanceStorage,
    couponWrapper: CouponWrapper,
    loadingButtons: LoadingButtons,
    actualContextProvider: ActualContextProvider,
    actualActivityProvider: ActivityProvider
) : ExpressCouponBaseMode(
    gameSettings = gameSettings,
    amount = CouponCache.expressAmount,
    couponWrapper = couponWrapper,
    actualContextProvider = actualContextProvider,
    actualActivityProvider = actualActivityProvider,
    loadingButtons = loadingButtons
) {
    override fun defaultTextWrapper(): TextWrapper = R.string.poss_winnings.toTextWrapper()

    /**
     * The bonus-adjusted coefficient, not the plain one, is the payout factor, the same value
     * calculateWinnings multiplies by.
     */
    override fun payoutFactor(couponWrapper: CouponWrapper) =
        couponWrapper.coupon.express.coefficientWithBonus.value

    override fun buildCellModel(
        colors: Colors,
        couponWrapper: CouponWrapper,
        isBonusBalanceFrozen: Boolean
    ): CouponViewState.CouponCellData {
        val context = contextProvider.getContext()

        val outcomesCount = couponWrapper.coupon.items.size

        // With zero or one item the whole title is colored red, and every other field is empty or
        // false apart from the minimum-outcomes hint.
        if (outcomesCount < 2) {
            val title = context.getString(R.string.coupon_express_not_enough_outcomes).let {
                SpannableString(it).apply {
                    setSpan(ForegroundColorSpan(colors.red), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return CouponViewState.CouponCellData(
                title,
                "",
                R.string.coupon_express_min_outcomes.toTextWrapper(),
                false,
                "",
                emptyList(),
                false,
                false,
                "",
                false,
                "",
                false,
                false,
                false
            )
        }

        val bonusStrategy = couponWrapper.coupon.express.bonusStrategy
        // This stays empty unless a Classic or Extra strategy has a plain coefficient below
        // Limits.maxBetLimit.
        var coefficient = ""
        val coefficientWithBonus: String
        val percent: Int
        // For Classic and Extra the button keeps "Max" once the bonus-adjusted coefficient reaches
        // Limits.maxBetLimit. Below that it shows the multiplier text instead.
        var maxButton: String
        // NotEnoughItems leaves all three display values blank. InsufficientCoefficient shows only
        // the bonus coefficient with percent 0. Classic and Extra fill all three.
        when (bonusStrategy) {
            is BonusStrategy.NotEnoughItems -> {
                coefficientWithBonus = ""
                percent = 0
                maxButton = ""
            }
            is BonusStrategy.InsufficientCoefficient -> {
                coefficientWithBonus = couponWrapper.coupon.express.coefficientWithBonus.uiValue(isBonusBalanceFrozen)
                percent = 0
                maxButton = ""
            }
            is BonusStrategy.Classic -> {
                maxButton = "Max"
                val multiplier = (couponWrapper.coupon.express.bonusStrategy as BonusStrategy.Classic).multiplier
                // The percent matches the multiplier text below. For example, FIVE gives 5 and "x
                // 1.05".
                percent = when (multiplier) {
                    BonusStrategy.Classic.Multiplier.TWO -> 2
                    BonusStrategy.Classic.Multiplier.THREE -> 3
                    BonusStrategy.Classic.Multiplier.FOUR -> 4
                    BonusStrategy.Classic.Multiplier.FIVE -> 5
                    BonusStrategy.Classic.Multiplier.SIX -> 6
                    BonusStrategy.Classic.Multiplier.SEVEN -> 7
                    BonusStrategy.Classic.Multiplier.EIGHT -> 8
                    BonusStrategy.Classic.Multiplier.NINE -> 9
                    BonusStrategy.Classic.Multiplier.TEN -> 10
                }
                val multiplierText = when (multiplier) {
                    BonusStrategy.Classic.Multiplier.TWO -> "x 1.02"
                    BonusStrategy.Classic.Multiplier.THREE -> "x 1.03"
                    BonusStrategy.Classic.Multiplier.FOUR -> "x 1.04"
                    BonusStrategy.Classic.Multiplier.FIVE -> "x 1.05"
                    BonusStrategy.Classic.Multiplier.SIX -> "x 1.06"
                    BonusStrategy.Classic.Multiplier.SEVEN -> "x 1.07"
                    BonusStrategy.Classic.Multiplier.EIGHT -> "x 1.08"
                    BonusStrategy.Classic.Multiplier.NINE -> "x 1.09"
                    BonusStrategy.Classic.Multiplier.TEN -> "x 1.10"
                }
                // Example: with FIVE and a bonus coefficient below the limit the button reads "x
                // 1.05". At or above the limit it keeps "Max".
                if (couponWrapper.coupon.express.coefficientWithBonus.value < Limits.maxBetLimit) {
                    maxButton = multiplierText
                }
                // The plain coefficient is shown only below the limit, while the bonus coefficient
                // is always shown for this strategy.
                if (couponWrapper.coupon.express.coefficient.value < Limits.maxBetLimit) {
                    coefficient = couponWrapper.coupon.express.coefficient.uiValue(isBonusBalanceFrozen)
                }
                coefficientWithBonus = couponWrapper.coupon.express.coefficientWithBonus.uiValue(isBonusBalanceFrozen)
            }
            is BonusStrategy.Extra -> {
                maxButton = "Max"
                val multiplier = (couponWrapper.coupon.express.bonusStrategy as BonusStrategy.Extra).multiplier
                // Extra multipliers give larger bonuses than Classic: FIFTEEN is 15 percent and "x
                // 1.15", and ONE_HUNDRED is 100 percent and "x 2.00".
                percent = when (multiplier) {
                    BonusStrategy.Extra.Multiplier.FIFTEEN -> 15
                    BonusStrategy.Extra.Multiplier.TWENTY -> 20
                    BonusStrategy.Extra.Multiplier.THIRTY -> 30
                    BonusStrategy.Extra.Multiplier.FORTY -> 40
                    BonusStrategy.Extra.Multiplier.FIFTY -> 50
                    BonusStrategy.Extra.Multiplier.SIXTY -> 60
                    BonusStrategy.Extra.Multiplier.SEVENTY -> 70
                    BonusStrategy.Extra.Multiplier.EIGHTY -> 80
                    BonusStrategy.Extra.Multiplier.NINETY -> 90
                    BonusStrategy.Extra.Multiplier.ONE_HUNDRED -> 100
                }
                val multiplierText = when (multiplier) {
                    BonusStrategy.Extra.Multiplier.FIFTEEN -> "x 1.15"
                    BonusStrategy.Extra.Multiplier.TWENTY -> "x 1.20"
                    BonusStrategy.Extra.Multiplier.THIRTY -> "x 1.30"
                    BonusStrategy.Extra.Multiplier.FORTY -> "x 1.40"
                    BonusStrategy.Extra.Multiplier.FIFTY -> "x 1.50"
                    BonusStrategy.Extra.Multiplier.SIXTY -> "x 1.60"
                    BonusStrategy.Extra.Multiplier.SEVENTY -> "x 1.70"
                    BonusStrategy.Extra.Multiplier.EIGHTY -> "x 1.80"
                    BonusStrategy.Extra.Multiplier.NINETY -> "x 1.90"
                    BonusStrategy.Extra.Multiplier.ONE_HUNDRED -> "x 2.00"
                }
                // Same rule as Classic: below the limit the button shows the multiplier text,
                // otherwise it shows "Max".
                if (couponWrapper.coupon.express.coefficientWithBonus.value < Limits.maxBetLimit) {
                    maxButton = multiplierText
                }
                if (couponWrapper.coupon.express.coefficient.value < Limits.maxBetLimit) {
                    coefficient = couponWrapper.coupon.express.coefficient.uiValue(isBonusBalanceFrozen)
                }
                coefficientWithBonus = couponWrapper.coupon.express.coefficientWithBonus.uiValue(isBonusBalanceFrozen)
            }
        }

        val expressText = context.getString(R.string.express)

        // NotEnoughItems and InsufficientCoefficient put 0 into the percent placeholder.
        val subBlue = context.getString(R.string.coupon_express_bonus_percent)
            .replace("[PERCENT]", percent.toString())

        val title = expressText + " " + subBlue

        // indexOf finds the first occurrence of subBlue. Because the title is expressText, a
        // space, then subBlue, this is the suffix unless expressText itself contains subBlue.
        val titleSpannable = title
            .indexOf(subBlue)
            .let { startIndex ->
                val endIndex = startIndex + subBlue.length
                SpannableString(title).apply {
                    // Gray marks a zero percent and green an active bonus.
                    val color = if (percent == 0) colors.grayC5 else colors.green
                    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

        // The plural form of the item count picks the string, and [COUNT] is then replaced with
        // the number itself.
        val count = when (PluralForm.ofNumber(outcomesCount)) {
            PluralForm.ONE -> context.getString(R.string.coupon_express_outcomes_count_plural_one)
            PluralForm.FEW -> context.getString(R.string.coupon_express_outcomes_count_plural_few)
            PluralForm.MANY -> context.getString(R.string.coupon_express_outcomes_count_plural_many)
        }.replace("[COUNT]", outcomesCount.toString())

        // Both percent > 0 arguments are true only for Classic and Extra, since every multiplier
        // there gives at least 2 and the other strategies set 0.
        return CouponViewState.CouponCellData(
            titleSpannable,
            maxButton,
            count.toTextWrapper(),
            percent > 0,
            coefficientWithBonus,
            emptyList(),
            true,
            false,
            coefficient,
            false,
            "",
            percent > 0,
            false,
            false
        )
    }

    override fun calculateWinnings(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        val amount = getAmountDecimal(user, couponWrapper)

        // The product is taken in decimal arithmetic, with the coefficient read from its string
        // form. For example, amount 100 and coefficient 1.5 give 150.0.
        val coefficientD = couponWrapper.coupon.express.coefficientWithBonus.value.toString().toBigDecimal()
        return amount.multiply(coefficientD)
    }

    override fun isBonusRestrictedByCoupon(couponWrapper: CouponWrapper): Boolean {
        // More than one item counts as passing the bonus check, which the base class requires
        // before enabling either bet button.
        return couponWrapper.coupon.items.size > 1
    }

    override fun limitByMode(couponWrapper: CouponWrapper) =
        couponWrapper.coupon.express.maxBet

    override fun buildPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val bonus = selectedBonus
        return if (bonus == null) {
            // The rounded amount text is normalized. If normalization gives null, the bet amount
            // is "0".
            PlaceBet.Express(getRoundedAmountText(user, couponWrapper).normalizeDecimal() ?: "0")
        } else {
            // With a bonus selected the stake text is not used, and the bet carries only the
            // bonus.
            PlaceBet.TallaRo(bonus)
        }
    }

    /**
     * Bonuses are filtered against the bonus-adjusted express coefficient, the same value used for
     * payouts.
     */
    override fun createBonusFilter(couponWrapper: CouponWrapper) =
        BonusBalanceFilter.ForExpressBet(couponWrapper.coupon.express.coefficientWithBonus)
}
