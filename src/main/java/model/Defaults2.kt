/*
 * Supplies one shared placeholder timeline with no items, neither start nor end, and blank home
 * and away competitors.
 */
package model

import model.Competitor.CompetitorType.AWAY
import model.Competitor.CompetitorType.HOME

object Defaults2 {
    val DEFAULT = Timeline(hasEnd = false,
            hasStart = false,
            timelineItems = emptyList(),
            competitorHome = Competitor("", "", HOME),
            competitorAway = Competitor("", "", AWAY))
}
