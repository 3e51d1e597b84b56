/*
 * Parses match cards from JSON with Gson, the way the feed delivers them, and maps them with
 * toEvents. A finished card becomes a results match, named and scored from its lr block. A live
 * card becomes a normal live match, with its teams, b as bet radar id and cm as championship name.
 */
package app.match.feed

import api.dto.MatchCard
import app.match.feed.EventMapper.toEvents
import com.google.gson.Gson
import model.MatchStatus
import model.MatchType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feed's match cards as the live, line and results lists receive them. */
class EventMapperTest {

    /**
     * Gson fills MatchCard from the feed's short keys, so the test data uses the same keys the app
     * receives.
     */
    private fun cards(json: String): List<MatchCard> = Gson().fromJson(json, Array<MatchCard>::class.java).toList()

    @Test
    fun cardsBecomeMatchesWithTheirStakesInFeedOrder() {
        val events = cards(
            """[
              {"id": 1, "order": 1, "status": "live", "c1": "Alpha", "c2": "Beta", "n": "Alpha - Beta", "sid": "3",
               "sm": "Football", "ms": "2", "b": 77, "ci": "9", "cm": "League", "sc": "2:1",
               "it": [{"apid": "1:10", "id": "5", "v": "1.85", "n": "W1"}, {"apid": "1:11", "id": "6", "v": "1.00", "n": "X"},
                      {"apid": "1:10", "id": "7", "v": "2.10", "n": "W1 again"}]},
              {"id": 2, "order": 2, "status": "finished", "lr": {"t": "Final 3:0 ", "cN1": "Gamma", "cN2": "Delta"}}
            ]"""
        ).toEvents(typeCut = false)

        // The expected order, 2 before 1, is the reverse of the cards' order values 1 and 2.
        assertEquals(listOf(2L, 1L), events.map { it.match.id })
        val finished = events[0].match
        assertEquals(MatchType.RESULTS, finished.type)
        assertEquals(MatchStatus.FINISHED, finished.status)
        assertEquals("Gamma - Delta", finished.name)
        // The score comes from the result text "Final 3:0 ", since this card has no sc field.
        assertEquals("3" to "0", finished.matchInfo.score)

        val live = events[1]
        assertEquals(MatchType.LIVE, live.match.type)
        assertEquals(MatchStatus.NORMAL, live.match.status)
        assertEquals("Alpha" to "Beta", live.match.team1Name to live.match.team2Name)
        assertEquals(77L, live.match.betRadarId)
        assertEquals("League", live.match.championship.name)
        // A coefficient of 1 is dropped and a repeated api id keeps its first stake.
        assertEquals(listOf(5L), live.stakes.map { it.stakeId })
    }
}
