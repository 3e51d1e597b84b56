/*
 * Pairs a total or handicap value with its event id. Two instances are equal only when both
 * strings match, and the hash folds value then eventId with multiplier 31.
 */
package com.welteza.app.model

import java.io.Serializable

class TotalOrHandicapModel(
    val value: String,
    val eventId: String,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalOrHandicapModel) return false

        if (value != other.value) return false
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TotalOrHandicapModel(value=$value, eventId=$eventId)"
    }


}
