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
        coefficientToCompare = stake.coefficient.valueString,
        event = Bet.Event2(
            betTypeId = "0",
            categoryNameOrEmpty = categoryNameOrEmpty,
            match = match.toLightMatch(),
            status = CalculationStatus.NOT_CALCULATED,
            score = null,
            markerId = stake.marketId,
            coefficient = stake.coefficient,
        ),
        isExpressEnabled = LineChecks.isExtended(match.type),
        amount = amount,
    )
}
