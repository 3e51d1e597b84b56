package app.galrarex

import app.match2.MatchVideoId
import app.mapper.LinkedMapMapper

class LiveNotLiveMerger : LinkedMapMapper {
    override fun mapLinked(
        live: List<MatchVideoId>,
        notLive: List<MatchVideoId>
    ): LinkedHashMap<String, MatchVideoId> {
        // On a duplicate videoId, the later item in the same list wins.
        val liveMap = HashMap<String, MatchVideoId>()
        val notLiveMap = HashMap<String, MatchVideoId>()

        live.forEach {
            liveMap[it.videoId] = it
        }

        notLive.forEach {
            // Live wins over not-live for the same videoId.
            if (!liveMap.containsKey(it.videoId)) {
                notLiveMap[it.videoId] = it
            }
        }

        // All live entries come before the not-live ones. Within each group the order is HashMap
        // order, not input order.
        return LinkedHashMap(liveMap).apply { putAll(notLiveMap) }
    }
}
