/*
 * Describes a bet about to be placed as one of six variants, each exposing the stake as both a
 * string and a BigDecimal. Ordinar, Express and System take the amount string as given and parse
 * it, while OrdinarBonus, TallaRo and SystemBonus derive both forms from the bonus value.
 */
package com.welteza.app.model

import model.Bet
import app.util.DecimalStrings
import app.util.parseDecimal
import java.math.BigDecimal

/**
 * Контейнер данных для размещения ставки.
 * */
sealed class PlaceBet {

    abstract val amount: String

    abstract val amountBd: BigDecimal

    data class Ordinar(
        val apid: String,
        val value: String,
        val event: Bet.Event2,
        val isLive: Boolean,
        override val amount: String,
    ): PlaceBet() {

        /**
         * If the entered text cannot be parsed, the number falls back to zero, so amountBd is
         * never null even when amount is not a valid number.
         */
        override val amountBd: BigDecimal = amount.parseDecimal() ?: BigDecimal.ZERO
    }

    data class Express(override val amount: String): PlaceBet() {

        override val amountBd: BigDecimal = amount.parseDecimal() ?: BigDecimal.ZERO
    }

    data class System(val item: System2.Item, override val amount: String): PlaceBet() {

        override val amountBd: BigDecimal = amount.parseDecimal() ?: BigDecimal.ZERO
    }

    data class OrdinarBonus(
        val apid: String,
        val value: String,
        val event: Bet.Event2,
        val bonus: Bonus,
        val isLive: Boolean,
    ): PlaceBet() {

        /**
         * The string is formatted from the bonus value, so amount and amountBd always describe the
         * same number for bonus variants.
         */
        override val amount: String = DecimalStrings.formatPlain(bonus.value)

        override val amountBd: BigDecimal = bonus.value
    }

    data class TallaRo(val bonus: Bonus): PlaceBet() {

        override val amount: String = DecimalStrings.formatPlain(bonus.value)

        override val amountBd: BigDecimal = bonus.value
    }

    data class SystemBonus(
        val item: System2.Item,
        val bonus: Bonus,
    ): PlaceBet() {

        override val amount: String = DecimalStrings.formatPlain(bonus.value)

        override val amountBd: BigDecimal = bonus.value
    }
}
