package app.match.feed

import api.dto.WeeksResponse

/** Orders a drive week's priority (car) results by their position; results without one go last. */
internal class PriorityComparator : Comparator<WeeksResponse.WeekResult> {
    override fun compare(o1: WeeksResponse.WeekResult, o2: WeeksResponse.WeekResult): Int =
        compareValues(o1.position ?: Int.MAX_VALUE, o2.position ?: Int.MAX_VALUE)
}
