/*
 * Holds timeline items for home and away competitors, plus flags that tell whether a start and an
 * end exist.
 */
package model

import java.io.Serializable

data class Timeline(
    val hasEnd: Boolean,
    val hasStart: Boolean,
    val timelineItems: List<TimelineItem>,
    val competitorHome: Competitor,
    val competitorAway: Competitor) : Serializable
