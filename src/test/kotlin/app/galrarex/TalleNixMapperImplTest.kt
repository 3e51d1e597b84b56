/*
 * Runs TalleNixMapperImpl's three steps in sequence on one championship's data. The live
 * parameters' only entry maps to a championship with no matches. sortTalleNix orders matches by
 * start date and leaves the empty championship in place. filterTalleNix applies the user's odds
 * correction to the sorted result.
 */
package app.galrarex

import com.welteza.app.model.TalleNixParameters
import java.math.BigDecimal
import model.BallOwner
import model.Championship
import model.ChampionshipMatches
import model.Coefficient
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.MatchWithStakes
import model.Sport
import model.Stake
import model.StakeName
import model.UserTrimmingInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The championship matches screen: a championship without matches, matches by start date, the user's trimmed odds. */
class TalleNixMapperImplTest {

    private val sport = Sport(1, "Football", null)
    private val champ = Championship(7, "League", "", null)
    /**
     * Odds of 2, the value that the correction below is measured on.
     */
    private val odds = Coefficient("2", BigDecimal("2"), "2.00", "1/1")

    /**
     * Builds a match with one stake at odds of 2. Only the id and the start date vary between
     * calls.
     */
    private fun match(id: Long, date: Long) = MatchWithStakes(
        Match(id, date, "A - B", MatchType.LINE, sport, MatchStatus.NORMAL, "A", "B", MatchInfo("", null, "", BallOwner.UNKNOWN), 0, champ, false, false),
        listOf(Stake("1:$id", StakeName("1", "1", "", "", ""), null, 1, null, "m", "d", odds, "g")),
    )

    @Test
    fun emptyChampionshipSortedMatchesAndTrimmedOdds() {
        val mapper = TalleNixMapperImpl()

        // single() also asserts that the live parameters hold exactly one entry.
        val empty = mapper.mapChampEntry(TalleNixParameters.forLive(sport, champ).entries.single())
        assertEquals(ChampionshipMatches(sport, emptyList(), champ), empty)

        // Start dates 300, 100 and 200 for ids 1, 2 and 3 are expected to come back as 2, 3, 1,
        // which is ascending by date.
        val sorted = mapper.sortTalleNix(listOf(ChampionshipMatches(sport, listOf(match(1, 300), match(2, 100), match(3, 200)), champ), empty))
        assertEquals(listOf(2L, 3L, 1L), sorted[0].matches.map { it.match.id })
        // The championship without matches survives the sort in second place.
        assertTrue(sorted[1].matches.isEmpty())

        // The correction cuts 30% of the margin above 1: 2.0 becomes 1.7.
        val trimmed = mapper.filterTalleNix(sorted, UserTrimmingInfo(null, true, false, false))
        // compareTo ignores scale, so 1.7 matches whatever scale the corrected value carries.
        assertEquals(0, BigDecimal("1.7").compareTo(trimmed[0].matches[0].stakes[0].coefficient.valueBigDecimal))
    }
}
