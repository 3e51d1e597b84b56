/*
 * Contract producing successful current-match data from either a match result or a full match, and
 * re-deriving existing data under a user's trimming settings.
 */
package app.mapper

import com.welteza.app.model.CurrentMatchData
import model.FullMatch
import model.MatchResult as MatchResult2
import model.UserTrimmingInfo

interface CurrentMatchMapper {
    fun matchDataFromResult(server: MatchResult2): CurrentMatchData.Success
    fun matchDataFromFullMatch(server: FullMatch): CurrentMatchData.Success
    fun updateMatchData(
        server: CurrentMatchData.Success,
        trimming:  UserTrimmingInfo
    ): CurrentMatchData.Success
}
