/*
 * Turns a query string into TalleNixParameters entries. Pairs are split on & and =, lowercased,
 * and only sportid, islive and champid keys kept; the list is then read three pairs at a time, and
 * a triple holding exactly one of each key becomes an entry, while any other triple drops its
 * first pair and retries. Parsed ids are turned into sport and championship objects by the
 * factories.
 */
package com.welteza.app.model

import app.util2.RankedItemFactory
import app.util2.TimestampedItemFactory

object TalleNixParametersParser {
    /**
     * Accepts true/1 and false/0 in any case with surrounding spaces; blank or other text gives
     * null.
     */
    private fun maybeBoolean(raw: String?): Boolean? {
        if (raw == null) return null
        if (raw.isBlank()) return null
        return when (raw.trim().lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }
    }

    /**
     * Returns the tail as a sublist without changing the list; size 0 or 1 gives empty.
     */
    private fun <T> List<T>.removeFirst(): List<T> {
        if (isEmpty()) return emptyList()
        if (size == 1) return emptyList()
        return subList(1, size)
    }

    private fun <T> List<T>.removeFirstThree(): List<T> {
        if (size <= 3) return emptyList()
        return subList(3, size)
    }

    private fun <T> takeTriple(list: List<T>): Triple<T, T, T>? {
        if (list.size < 3) return null
        return list.run { Triple(get(0), get(1), get(2)) }
    }

    /**
     * A repeated or missing key, or a value that fails to parse, gives null.
     */
    private fun toEntry(triple: Triple<Pair<String?, String?>, Pair<String?, String?>, Pair<String?, String?>>): Entry? {
        // после сортировки по ключу порядок: champid, islive, sportid
        val list = listOf(triple.first, triple.second, triple.third)
            .sortedBy { it.first }

        val champId = list[0]
            .run { second?.toLongOrNull()?.takeIf { first == "champid" } }
            ?: return null
        val isLive = list[1]
            .run { second?.let(::maybeBoolean)?.takeIf { first == "islive" } }
            ?: return null
        val sportId = list[2]
            .run { second?.toIntOrNull()?.takeIf { first == "sportid" } }
            ?: return null

        return Entry(
            isLive = isLive,
            sportId = sportId,
            champId = champId
        )
    }

    fun parseQuery(query: String?): List<TalleNixParameters.Entry> {
        if (query == null) return emptyList()
        if (query.isBlank()) return emptyList()

        val pairs = query
            .split("&")
            .map { entry -> entry.split("=") }
            .mapNotNull { entry ->
                val key = entry.getOrNull(0).takeIf { !it.isNullOrBlank() }
                // For "a=b=c" the value is "b"; pairs with a blank key or value are dropped.
                val value = entry.getOrNull(1).takeIf { !it.isNullOrBlank() }

                if (key != null && value != null) key.lowercase() to value.lowercase()
                else null
            }
            .run {
                filter {
                    it.first == "sportid" || it.first == "islive" || it.first == "champid"
                }
            }

        // берём по три параметра; при неудаче сдвигаемся на один
        var rest = pairs
        val entries = mutableListOf<Entry>()
        // Example: isLive=1&sportId=3&sportId=4&champId=9&isLive=0 fails on the first two triples,
        // then yields sportId 4, isLive false, champId 9; fewer than three pairs left ends the
        // loop.
        while (rest.isNotEmpty()) {
            val triple = takeTriple(rest) ?: break
            val entry = toEntry(triple)
            if (entry == null) {
                rest = rest.removeFirst()
                continue
            }
            entries.add(entry)
            rest = rest.removeFirstThree()
        }

        return entries.map {
            TalleNixParameters.Entry(
                sport = RankedItemFactory.createRankedItem(it.sportId),
                isLive = it.isLive,
                championship = TimestampedItemFactory.createTimestampedItem(it.champId)
            )
        }
    }

    data class Entry(
        val isLive: Boolean,
        val sportId: Int,
        val champId: Long,
    )
}
