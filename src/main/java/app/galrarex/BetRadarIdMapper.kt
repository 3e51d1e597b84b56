/*
 * Turns the live and non-live id lists into one Long-keyed map of BetRadarId entries, with both
 * subscription flags enabled for every entry.
 */
package app.galrarex

import com.welteza.app.model.BetRadarId

class BetRadarIdMapper : app.mapper.HashMapMapper {

    override fun mapHashMap(liveList: List<Number>, notLiveList: List<Number>): HashMap<Long, BetRadarId> {
        val hashMap = HashMap<Long, BetRadarId>()
        for (id in notLiveList) {
            val id = id.toLong()
            hashMap[id] = BetRadarId(id, canLiteSubscription = true, canFullSubscription = true)
        }
        // Live ids are written second, so an id found in both lists ends up holding the live
        // list's entry.
        for (id in liveList) {
            val id = id.toLong()
            hashMap[id] = BetRadarId(id, canLiteSubscription = true, canFullSubscription = true)
        }
        return hashMap
    }
}
