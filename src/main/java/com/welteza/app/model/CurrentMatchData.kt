/*
 * Sealed serializable state of one match load: loading, an error carrying its throwable, or
 * success with the selection, tabs, categories and result, each keyed by matchId.
 */
package com.welteza.app.model

import java.io.Serializable
import model.CategoryEntry
import model.MatchResult as MatchResult2
import model.MatchTab

sealed class CurrentMatchData: Serializable {

    abstract val matchId: Long

    data class Loading(override val matchId: Long) : CurrentMatchData()

    data class Error(
        val throwable: Throwable,
        override val matchId: Long
    ) : CurrentMatchData()

    data class Success(
        val match: CurrentMatchMetaData.MatchSelection,
        val dralaTia: List<MatchTab>,
        val categories: List<CategoryEntry>,
        val matchResult: MatchResult2
    ) : CurrentMatchData() {

        /**
         * For a Linked selection this is the linked match's id, not the base match's.
         */
        override val matchId: Long = match.preferableMatch.id
    }
}
