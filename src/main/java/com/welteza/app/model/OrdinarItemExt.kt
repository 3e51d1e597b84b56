package com.welteza.app.model

import model.Bet
import model.CalculationStatus
import model.LineChecks

fun OrdinarItem.toPlaceBet(amount: String): PlaceBet.Ordinar {
    val categoryNameOrEmpty = getValueWithCategoryName(stake.name)
    // The event always starts unscored and NOT_CALCULATED; express is enabled only when
    // LineChecks.isExtended accepts the match type.
    return PlaceBet.Ordinar(
        apid = stake.apid,
        value = stake.coefficient.valueString,
        event = Bet.Event2(
            id = "0",
            name = categoryNameOrEmpty,
            match = match.toLightMatch(),
            marketId = CalculationStatus.NOT_CALCULATED,
            coeffNum = null,
            betResult = stake.marketId,
            coefficient = stake.coefficient,
        ),
        isLive = LineChecks.isExtended(match.type),
        amount = amount,
    )
}
