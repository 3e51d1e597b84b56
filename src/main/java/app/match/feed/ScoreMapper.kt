/*
 * Maps a raw score to a MatchTypeWrapper, using zero for unparsable ids and RESULTS when
 * parseViewMode returns null.
 */
package app.match.feed

import api.dto.RawScore
import app.util2.parseViewMode
import model.MatchType
import model.MatchTypeWrapper

object ScoreMapper {
    fun toScore(raw: RawScore): MatchTypeWrapper {
        return MatchTypeWrapper(
            sportId = raw.matchCount?.toIntOrNull() ?: 0,
            matchId = raw.rateDifference?.toLongOrNull() ?: 0L,
            matchType = parseViewMode(raw.viewMode) ?: MatchType.RESULTS
        )
    }
}
