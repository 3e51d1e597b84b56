/*
 * Pairs each video id with the first match having that id and drops ids with no match. It then
 * groups the pairs by sport id, sorts the groups by sport id with null first, and flattens them.
 * Within a group, the map's iteration order is kept.
 */
package app.galrarex

import app.match2.MatchVideoId
import app.mapper.MapListMapper
import model.Match
import model.MatchWithStakes

class MatchVideoMapper : MapListMapper {
    override fun mergeMaps(
        matches: List<MatchWithStakes>,
        matchVideoIds: Map<Long, MatchVideoId>
    ): ArrayList<Pair<Match, MatchVideoId>> {
        val mapList = matchVideoIds.mapNotNull { (id, videoId) ->
            matches.firstOrNull { it.match.id == id }?.match?.let { match -> Pair(match, videoId) }
        }.groupBy { (match, _) ->
            match.sport.id
        }.toList().sortedWith(CategoryGroupComparator())
        val list = ArrayList<Pair<Match, MatchVideoId>>()
        mapList.forEach { videoId ->
            list.addAll(videoId.second)
        }

        return list
    }
}
