/*
 * Builds a MatchChain with one item per distinct match of the placed bet, in order of first
 * appearance; events for matches 5, 7, 5 yield 5, 7.
 */
package com.welteza.app.model

import model.HistoryItem
import model.eventsOf

fun HistoryItem.toMatchChain(): MatchChain {
    val eventList = placedBet.eventsOf()
    val itemList = arrayListOf<MatchChain.Item>()

    for (event in eventList) {
        val match = event.match
        val isContain = itemList.any { it.matchId == match.id }
        if (isContain) continue
        itemList += MatchChain.Item(match.id, match.sport.id)
    }

    return MatchChain(itemList)
}
