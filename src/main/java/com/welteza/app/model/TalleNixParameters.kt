/*
 * Serializable list of sport and championship entries, each flagged live or not, built by three
 * factories for line only, live only, or both. Equality and hashing depend only on the entry list,
 * and isSingleSport is computed once at construction.
 */
package com.welteza.app.model

import java.io.Serializable
import model.Championship
import model.Sport

class TalleNixParameters(
    val entries: List<Entry>,
) : Serializable {

    /**
     * True only when every entry has the same sport id; an empty list gives a set of size 0, so
     * false.
     */
    val isSingleSport: Boolean = entries
        .map { it.sport.id }
        .toSet()
        .size == 1

    companion object {
        fun forLine(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(
                entries = listOf(Entry(sport = sport, isLive = false, championship = championship))
            )
        }

        fun forLive(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(
                entries = listOf(Entry(sport = sport, isLive = true, championship = championship))
            )
        }

        /**
         * The live entry comes first, then the line entry for the same sport and championship.
         */
        fun forLineAndLive(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(
                entries = listOf(
                    Entry(sport = sport, isLive = true, championship = championship),
                    Entry(sport = sport, isLive = false, championship = championship)
                )
            )
        }
    }

    class Entry(
        val sport: Sport,
        val isLive: Boolean,
        val championship: Championship,
    ) : Serializable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalleNixParameters) return false

        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return "TalleNixParameters(entries=$entries)"
    }
}
