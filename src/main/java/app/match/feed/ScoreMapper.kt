package app.match.feed

import api.dto.RawScore
import app.util2.parseViewMode
import model.MatchType
import model.MatchTypeWrapper

object ScoreMapper {
    /**
     * Unparsable counts become 0 and an unknown view mode falls back to RESULTS.
     */
    fun toScore(raw: RawScore): MatchTypeWrapper {
        return MatchTypeWrapper(
            matchCount = raw.matchCount?.toIntOrNull() ?: 0,
            rateDifference = raw.rateDifference?.toLongOrNull() ?: 0L,
            viewMode = raw.viewMode.parseViewMode() ?: MatchType.RESULTS
        )
    }
}
