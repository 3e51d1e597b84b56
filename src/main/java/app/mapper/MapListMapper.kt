package app.mapper

import app.match2.MatchVideoId
import model.Match
import model.MatchWithStakes

interface MapListMapper {
    /**
     * Combines the matches with the video ids keyed by match id into a mutable list.
     */
    fun mergeMaps(listWithKeys: List<MatchWithStakes>, map: Map<Long, MatchVideoId>): ArrayList<Pair<Match, MatchVideoId>>
}
