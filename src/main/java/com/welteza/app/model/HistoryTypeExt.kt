/*
 * Maps each HistoryRequest filter to a Screen with a fixed name; since the when has no else
 * branch, every filter needs its own entry.
 */
package com.welteza.app.model

import model.HistoryRequest

val HistoryRequest.screen: Screen
    get() = when (this) {
        HistoryRequest.ALL -> Screen("history_all")
        HistoryRequest.WON -> Screen("history_won")
        HistoryRequest.LOST -> Screen("history_lost")
        HistoryRequest.UNPLAYED -> Screen("history_unplayed")
    }
