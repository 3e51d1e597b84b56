package app.match.feed

import api.dto.WeeksResponse

/** Orders a drive week's other results by position, then by coupon number; no position goes last. */
internal class FallbackComparator : Comparator<WeeksResponse.WeekResult> {
    override fun compare(o1: WeeksResponse.WeekResult, o2: WeeksResponse.WeekResult): Int =
        compareValuesBy(o1, o2, { it.position ?: Int.MAX_VALUE }, { it.number })
}
