/*
 * Pairs a match with its result text entries, each flagged as main or not.
 */
package model

import java.io.Serializable

/**
 * Результаты
 */
data class MatchResult(
    val match: Match,
    val entries: List<Entry>,
) : Serializable {
    data class Entry(
        val text: String,
        val isMain: Boolean
    ) : Serializable
}
