/*
 * Extension functions that turn a Bet into the values the coupon and history screens need:
 * possible winnings, a locally built coupon item, the coupon type and the text bundle for a placed
 * bet. Winnings for bonus bets come from a calculator looked up by bonusId in the ApiSettings
 * locale config. Winnings for other bets are the stake times the coefficient. System bets always
 * use their stored maxWin.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.bet.R
import model.Bet
import model.CalculationStatus
import model.Stake
import model.StakeName
import app.config.ApiSettings
import app.util.formatForUser
import app.util.randomUuid
import java.math.BigDecimal

/**
 * A system bet returns maxWin straight away, even when it has a bonusId.
 */
fun Bet.calculatePossibleWinnings(remoteSettingsGetter: ApiSettings): BigDecimal {
    val coefficient = when (this) {
        is Bet.Express2 -> coefficient
        is Bet.OrdinaryBet -> event.coefficient
        is Bet.SystemBet -> return maxWin
    }

    return if (bonusId == null) {
        // The product is taken in decimal arithmetic: 10 × 2.5 gives 25.0.
        val possibleWinnings = amount.multiply(coefficient.valueBigDecimal)
        BigDecimal(possibleWinnings.toString())
    } else {
        // The bonusId selects which bonus calculator computes the winnings from the stake and
        // coefficient.
        val calculator = remoteSettingsGetter.localeConfig.getBonusCalcLogic(bonusId)

        calculator.calculatePossibleWin(amount, coefficient.valueBigDecimal)
    }
}

/**
 * Each call produces a new id, because it combines the LOCAL_ prefix with a random UUID. The event
 * name fills every name field of the stake, and the remaining stake fields are set to empty
 * strings, null or zero.
 */
fun Bet.Event2.toCouponItem(): CouponItem {
    return CouponItem(
        id = "LOCAL_${randomUuid()}",
        stake = Stake(
            "",
            StakeName(
                value = name, shortValue = name, categoryName = "", technicalValue = name,
                totalOrHandicapValue = ""
            ),
            null,
            0L,
            null,
            "",
            "",
            coefficient,
            "",
        ),

        match = match,

        constraints = CouponItemConstraints(
            CouponItemConstraints.ForMulti.LOCAL,
            linkedIds = emptyList(),
            CouponItemConstraints.ForOrdinar.LOCAL
        ),

        allowForExtra = coefficient.valueBigDecimal >= Express.MIN_COEFFICIENT_FOR_EXTRA,
    )
}

/**
 * The when has no else branch, so adding a Bet subtype breaks compilation here until it is mapped.
 */
fun Bet.toCouponType(): CouponType = when (this) {
    is Bet.Express2 -> CouponType.EXPRESS
    is Bet.OrdinaryBet -> CouponType.ORDINAR
    is Bet.SystemBet -> CouponType.SYSTEM
}

/**
 * Won bets show their winnings, with a max-winnings label for system bets. Bets in any other state
 * show toPay. Both are hidden when the value is not positive.
 */
fun Bet.toPlacedBetUIBundle(user: User?, context: Context, remoteSettingsGetter: ApiSettings): PlacedBetUIBundle {

    val amountValueText = buildString {
        append(user.formatForUser(amount, false))

        // Bonus stakes get a space and the bonus suffix after the formatted amount.
        if (bonusId != null) {
            val amountValueSuffix = context.getString(R.string.history_amount_value_bonus_suffix)
            append(" $amountValueSuffix")
        }
    }

    // For WON, the return inside run leaves the whole function with a bundle built from the
    // winnings. Every other status falls through to toPay, which is kept only when it is above
    // zero.
    val toPayValueBd: BigDecimal? = when (this.betResult) {
        CalculationStatus.WON -> return run {

            val resultText: String = when (this) {
                is Bet.OrdinaryBet -> {
                    if (bonusId != null) {
                        val possibleWin = remoteSettingsGetter.localeConfig.getBonusCalcLogic(bonusId)
                            .calculatePossibleWin(amount, this.event.coefficient.valueBigDecimal)

                        // Zero or negative winnings are passed on as null.
                        user.formatForUser(possibleWin.takeIf { it > BigDecimal.ZERO }, false)
                    } else {
                        with(this.event) {
                            // Without a bonus, winnings show only for a coefficient above 1. For
                            // example, a stake of 10 at 1.0 gives empty text, so the result is
                            // hidden.
                            if (coefficient.valueBigDecimal > BigDecimal.ONE) {
                                val possibleWin = amount.multiply(coefficient.valueBigDecimal)
                                val possibleWinBd = BigDecimal(possibleWin.toString())

                                user.formatForUser(possibleWinBd.takeIf { it > BigDecimal.ZERO }, false)
                            } else {
                                ""
                            }
                        }
                    }
                }

                is Bet.Express2 -> {
                    if (bonusId != null) {
                        val possibleWin = remoteSettingsGetter.localeConfig.getBonusCalcLogic(bonusId).calculatePossibleWin(
                            amount, this.coefficient.valueBigDecimal
                        )

                        user.formatForUser(possibleWin.takeIf { it > BigDecimal.ZERO }, false)
                    } else {
                        with(this.coefficient) {
                            if (valueBigDecimal > BigDecimal.ONE) {
                                val possibleWin = amount.multiply(valueBigDecimal)
                                val possibleWinBd = BigDecimal(possibleWin.toString())

                                user.formatForUser(possibleWinBd.takeIf { it > BigDecimal.ZERO }, false)
                            } else {
                                ""
                            }
                        }
                    }
                }

                is Bet.SystemBet -> {
                    this.maxWin.takeIf { it > BigDecimal.ZERO }.let { user.formatForUser(it, false) }
                }
            }

            val resultVisible = resultText.isNotBlank()
            // Для системы подпись "максимальный выигрыш", для остальных - по результату ставки
            val resultLabelTextResId = when {
                // A blank result text gets no label, which is given as resource id 0.
                !resultVisible -> 0
                this is Bet.SystemBet -> R.string.max_winnings
                else -> this.betResult.descriptionResId
            }

            return PlacedBetUIBundle(
                resultVisible,
                resultText,
                resultLabelTextResId,
                amountValueText,
            )
        }

        else -> toPay
    }.takeIf { it != null && it > BigDecimal.ZERO }

    // toPayValueBd is null when toPay is missing or not positive, and visibility follows from
    // whether the formatted text is blank.
    val toPayValueText = user.formatForUser(toPayValueBd, false)
    val toPayVisible = toPayValueText.isNotBlank()

    return PlacedBetUIBundle(
        toPayVisible,
        toPayValueText,
        if (toPayVisible) this.betResult.descriptionResId else 0,
        amountValueText,
    )
}
