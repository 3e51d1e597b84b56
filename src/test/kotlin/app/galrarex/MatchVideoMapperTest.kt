/*
 * Parses sport groups from JSON with Gson and turns them into matches through
 * TimelineMapper.toSummary. It then checks how MatchVideoMapper.mergeMaps pairs each match with
 * its video id.
 */
package app.galrarex

import api.dto.SportGroup
import app.match.feed.TimelineMapper
import app.match2.MatchVideoId
import app.match2.Provider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The live videos list: matches that have a video, grouped by sport id; ids of unknown matches dropped. */
class MatchVideoMapperTest {

    @Test
    fun videosAreGroupedBySportAndUnknownMatchesDropped() {
        val groups = Gson().fromJson(
            """[
              {"id": "5", "sid": 2, "sn": "Tennis", "it": [{"id": 12, "c1": "Gamma", "c2": "Delta"}]},
              {"id": "4", "sid": 1, "sn": "Football", "it": [{"id": 10, "c1": "Alpha", "c2": "Beta"}]},
              {"id": "6", "sid": 1, "sn": "Football", "it": [{"id": 13, "c1": "Eta", "c2": "Theta"}]}
            ]""",
            Array<SportGroup>::class.java
        ).toList()
        // Only the matches are kept from the summary; they are the first input to mergeMaps.
        val matches = TimelineMapper.toSummary(groups, sportIdFromDetails = null, fetchType = 0, inActive = false).matches
        val provider = Provider(7, "Main")
        // Inserted as 12, 99, 10, 13. Id 99 has no match in the groups.
        val videoIds = linkedMapOf(
            12L to MatchVideoId(112, true, provider),
            99L to MatchVideoId(199, true, provider),
            10L to MatchVideoId(110, false, provider),
            13L to MatchVideoId(113, true, provider),
        )

        val list = MatchVideoMapper().mergeMaps(matches, videoIds)

        // The result is 10, 13, 12: the football matches (sport 1) come before tennis (sport 2),
        // and 99 is gone. Match 10 is kept even though its video's flag is false.
        assertEquals(listOf(10L, 13L, 12L), list.map { it.first.id })
        // Each match stays paired with its own video id.
        assertEquals(listOf(110L, 113L, 112L), list.map { it.second.id })
    }
}
