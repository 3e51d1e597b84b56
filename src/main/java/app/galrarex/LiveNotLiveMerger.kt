package app.galrarex

import app.match2.MatchVideoId
import app.mapper.LinkedMapMapper

class LiveNotLiveMerger : LinkedMapMapper {
    override fun mapLinked(
        live: List<MatchVideoId>,
        notLive: List<MatchVideoId>
    ): LinkedHashMap<Long, MatchVideoId> {
        // On a duplicate id, the later item in the same list wins.
        val liveMap = HashMap<Long, MatchVideoId>()
        val notLiveMap = HashMap<Long, MatchVideoId>()

        live.forEach {
            liveMap[it.id] = it
        }

        notLive.forEach {
            // Live wins over not-live for the same id.
            if (!liveMap.containsKey(it.id)) {
                notLiveMap[it.id] = it
            }
        }

        // All live entries come before the not-live ones. Within each group the order is HashMap
        // order, not input order.
        return LinkedHashMap(liveMap).apply { putAll(notLiveMap) }
    }
}
