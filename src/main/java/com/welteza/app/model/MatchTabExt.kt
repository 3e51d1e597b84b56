package com.welteza.app.model

import android.content.Context
import com.welteza.app.bet.R
import model.MatchTab
import app.util.getStringOrEmpty

/**
 * A null context gives "". A known event type uses its resource label and ignores name. An unknown
 * one prefers eventTypeDefaultName, then the raw eventTypeId.
 */
fun MatchTab.getDescription(context: Context?): String {
    val result: String

    when {
        context == null -> result = ""
        eventTypeId == null -> {
            result = when {
                eventTypeDefaultName == null -> context.getStringOrEmpty(R.string.event_name_0)
                else -> eventTypeDefaultName
            }
        }
        else -> {
            val eventType = MatchEventType.getBy(eventTypeId)
            result = when {
                eventType == null -> when {
                    eventTypeDefaultName == null -> eventTypeId
                    else -> eventTypeDefaultName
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
