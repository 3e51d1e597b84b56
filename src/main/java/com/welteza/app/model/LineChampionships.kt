/*
 * Carries the championship list for one sport together with a loading flag, as a
 * java.io.Serializable value. The two factories build the two states: loading with an empty list,
 * and success with the fetched list and the flag cleared. Equality and hashing cover sportId,
 * isLoading and the list, so a loading state and a finished state for the same sport never compare
 * equal. Nor do two results whose lists differ.
 */
package com.welteza.app.model

import model.Championship
import java.io.Serializable

class LineChampionships(
    val sportId: Int,
    val isLoading: Boolean,
    val championships: List<Championship>,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LineChampionships) {
            return false
        }

        if (sportId != other.sportId) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        // List equality compares elements in order and relies on Championship's own equals.
        if (championships != other.championships) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = sportId
        result = 31 * result + (if (isLoading) 1 else 0)
        // Each step multiplies by 31 before adding the next field, so the order of the fields
        // affects the hash.
        result = 31 * result + championships.hashCode()
        return result
    }

    override fun toString(): String {
        return "LineChampionships(" +
                "sportId=$sportId, " +
                "isLoading=$isLoading, " +
                "championships=$championships" +
                ")"
    }

    companion object {
        fun loading(sportId: Int): LineChampionships {
            return LineChampionships(
                sportId = sportId,
                isLoading = true,
                championships = emptyList(),
            )
        }

        fun success(sportId: Int, championships: List<Championship>): LineChampionships {
            return LineChampionships(
                sportId = sportId,
                isLoading = false,
                championships = championships,
            )
        }
    }
}
