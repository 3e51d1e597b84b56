/*
 * Contract merging live and not-live video ids into one ordered map keyed by a Long.
 */
package app.mapper

import app.match2.MatchVideoId
import java.util.LinkedHashMap

interface LinkedMapMapper{
    /**
     * LinkedHashMap keeps insertion order.
     */
    fun mapLinked(
        live: List<MatchVideoId>,
        notLive: List<MatchVideoId>
    ): LinkedHashMap<Long, MatchVideoId>
}
