/*
 * Parses sport groups with Gson and maps them with toSummary, with no sport id from details, fetch
 * type 0 and inActive false. Match 11 names 10 in stat_base_match, so it is left out of the
 * matches, and 10 goes into whoHasLinked. A group's id and cn become the championship of its
 * matches, sn becomes the sport name, and the football match comes before the tennis one.
 */
package app.match.feed

import api.dto.SportGroup
import com.google.gson.Gson
import model.MatchType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The live slice as the live matches list receives it: only base matches, with the ids that others link to. */
class TimelineMapperTest {

    @Test
    fun linkedEventsAreLeftOutAndMarkTheirBaseMatch() {
        val groups = Gson().fromJson(
            """[
              {"id": "4", "sid": 1, "sn": "Football", "cn": "Cup", "it": [
                {"id": 10, "c1": "Alpha", "c2": "Beta", "ms": "2", "b": 55,
                 "it": [{"apid": "1:10", "id": "3", "v": "1.50", "n": "W1"}]},
                {"id": 11, "stat_base_match": 10, "c1": "Alpha", "c2": "Beta"}]},
              {"id": "5", "sid": 2, "sn": "Tennis", "it": [{"id": 12, "c1": "Gamma", "c2": "Delta"}]}
            ]""",
            Array<SportGroup>::class.java
        ).toList()

        val live = TimelineMapper.toSummary(groups, sportIdFromDetails = null, fetchType = 0, inActive = false)

        assertEquals(listOf(10L, 12L), live.matches.map { it.match.id })
        // Only 10 is in the set, because the tennis match 12 has no event linked to it.
        assertEquals(setOf(10L), live.whoHasLinked)
        val first = live.matches[0]
        assertEquals(MatchType.LIVE, first.match.type)
        assertEquals("Football", first.match.sport.name)
        assertEquals(4L to "Cup", first.match.championship.id to first.match.championship.name)
        assertEquals(55L, first.match.betRadarId)
        assertEquals(listOf(3L), first.stakes.map { it.stakeId })
    }
}
