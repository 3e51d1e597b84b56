/*
 * Turns a match timeline into adapter items, with fixed lists for the loading and error states.
 * timelineItems returns a single NoEventsItem when there are no events. Otherwise it puts
 * TopLoadItem first while hasEnd is false, then maps each event by its type and competitor side.
 * Events that map to null are left out of the list.
 */
package app.match

import adapter.FlexibleItem
import app.ui.dialogs.ErrorMessageHandler
import app.match.items.CompetitorAwayItem
import app.match.items.CompetitorHomeItem
import app.match.items.CompetitorSubstitutionAwayItem
import app.match.items.CompetitorSubstitutionHomeItem
import app.match.items.ErrorItem
import app.match.items.LoadItem
import app.match.items.MatchEndedItem
import app.match.items.MatchStartedItem
import app.match.items.NoCompetitorItem
import app.match.items.NoEventsItem
import app.match.items.TopLoadItem
import app.util.createErrorViewState as buildErrorState
import model.Competitor.CompetitorType
import model.Timeline
import model.TimelineItem
import model.TimelineEventType

class TimelineItemsMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : TimelineItemsMapper {

    /**
     * This list is built once and returned on every call, so all callers share the same instance.
     */
    private val loadingItems: List<FlexibleItem> = listOf(LoadItem)

    override fun loadingItems(): List<FlexibleItem> {
        return loadingItems
    }

    override fun errorItems(throwable: Throwable): List<FlexibleItem> {
        // The error view state is built from the throwable with the injected handler, and the list
        // always holds exactly this one item.
        val errorItem = ErrorItem(buildErrorState(4100, throwable, errorMessageHandler))
        return listOf(errorItem)
    }

    override fun timelineItems(timeline: Timeline): List<FlexibleItem> {
        if (timeline.timelineItems.isEmpty()) return listOf(NoEventsItem)
        return mutableListOf<FlexibleItem>().apply {
            if (timeline.hasEnd.not()) add(TopLoadItem)
            timeline.timelineItems.forEach { timelineItem ->
                buildTimelineItem(timelineItem)?.let { add(it) }
            }
        }
    }

    private fun buildTimelineItem(timelineItem: TimelineItem): FlexibleItem? {
        // The side is compared by ordinal, and a null competitorType gives null, which matches
        // neither HOME nor AWAY.
        val competitorTag = timelineItem.competitorType?.ordinal
        return when (timelineItem.type) {
            TimelineEventType.MATCH_ENDED -> MatchEndedItem(timelineItem)
            TimelineEventType.MATCH_STARTED -> MatchStartedItem(timelineItem)
            // A substitution with no HOME or AWAY side yields null and is dropped by
            // timelineItems, while other events without a side still get NoCompetitorItem.
            TimelineEventType.SUBSTITUTION -> {
                when (competitorTag) {
                    CompetitorType.HOME.ordinal -> CompetitorSubstitutionHomeItem(timelineItem)
                    CompetitorType.AWAY.ordinal -> CompetitorSubstitutionAwayItem(timelineItem)
                    else -> null
                }
            }
            else -> when (competitorTag) {
                CompetitorType.HOME.ordinal -> CompetitorHomeItem(timelineItem)
                CompetitorType.AWAY.ordinal -> CompetitorAwayItem(timelineItem)
                else -> NoCompetitorItem(timelineItem)
            }
        }
    }
}
