/*
 * Builds a PlaceBet.Ordinar request for the given amount from a stake and its match. The stake
 * supplies apid, coefficient and market, the match is reduced with toLightMatch, and the live flag
 * is true when the match type is extended.
 */
package com.welteza.app.model

import model.Bet
import model.CalculationStatus
import model.isExtended

fun OrdinarItem.toPlaceBet(amount: String): PlaceBet.Ordinar {
    val categoryNameOrEmpty = stake.name.getValueWithCategoryName()
    return PlaceBet.Ordinar(
        apid = stake.apid,
        value = stake.coefficient.valueString,
        event = Bet.Event2(
            id = "0",
            name = categoryNameOrEmpty,
            match = match.toLightMatch(),
            betResult = CalculationStatus.NOT_CALCULATED,
            coeffNum = null,
            marketId = stake.marketId,
            coefficient = stake.coefficient,
        ),
        isLive = match.type.isExtended(),
        amount = amount,
    )
}
