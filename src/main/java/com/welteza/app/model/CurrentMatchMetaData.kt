package com.welteza.app.model

import java.io.Serializable
import model.Match
import model.MatchTab

/**
 * That entity describes a match that is now displayed on the screen. This match can be the same match
 * for which bets are made, or the "alternate" match, which is displayed in place of the betting match.
 * In this case the betting match is nested in [MatchSelection].
 *
 * @property match this parameter always displays the betting match, since it is one.
 * @property dralaTia match tabs list which is displayed under toolbar and on top of the bets screen.
 */
data class CurrentMatchMetaData(
    val match: MatchSelection?,
    val dralaTia: List<MatchTab>,
) : Serializable {

    /**
     * Which match is shown: either the betting match itself, or a linked match shown in its place.
     */
    sealed class MatchSelection : Serializable {
        abstract val preferableMatch: Match
        abstract val matchTab: MatchTab

        data class Base(val match: Match) : MatchSelection() {
            /**
             * The tab is derived from the match's own id here; Linked receives its tab explicitly.
             */
            override val matchTab: MatchTab = match.id.toMatchTab()
            override val preferableMatch: Match = match
        }

        data class Linked(
            val baseMatch: Match,
            val linkedMatch: Match,
            override val matchTab: MatchTab
        ) : MatchSelection() {
            /**
             * The linked match is displayed, while baseMatch remains the match bets are made on.
             */
            override val preferableMatch: Match = linkedMatch
        }
    }
}
