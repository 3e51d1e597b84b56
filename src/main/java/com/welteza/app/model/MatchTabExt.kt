package com.welteza.app.model

import android.content.Context
import com.welteza.app.bet.R
import model.MatchTab
import app.util.getStringOrEmpty

/**
 * A null context gives "". A known event type uses its resource label and ignores name. An unknown
 * one prefers name, then the raw eventId.
 */
fun MatchTab.getDescription(context: Context?): String {
    val result: String

    when {
        context == null -> result = ""
        eventId == null -> {
            result = when {
                name == null -> context.getStringOrEmpty(R.string.event_name_0)
                else -> name
            }
        }
        else -> {
            val eventType = MatchEventType.getBy(eventId)
            result = when {
                eventType == null -> when {
                    name == null -> eventId
                    else -> name
                }
                else -> context.getStringOrEmpty(eventType.nameResId)
            }
        }
    }

    return result
}

/**
 * Int.MIN_VALUE is lower than any other position value.
 */
fun Long.toMatchTab(): MatchTab = MatchTab(
    matchId = this,
    order = Int.MIN_VALUE,
    eventTypeId = "0",
    eventTypeDefaultName = ""
)
