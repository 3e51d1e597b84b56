/*
 * Contract for the timeline list's loading, error and event item lists.
 */
package app.match

import adapter.FlexibleItem
import model.Timeline

interface TimelineItemsMapper {
    fun loadingItems(): List<FlexibleItem>
    fun errorItems(throwable: Throwable): List<FlexibleItem>
    fun timelineItems(timeline: Timeline): List<FlexibleItem>
}
