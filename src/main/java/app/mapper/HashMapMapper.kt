package app.mapper

import com.welteza.app.model.BetRadarId
import java.util.HashMap

interface HashMapMapper{
    /**
     * Unlike a LinkedHashMap, a HashMap keeps no key order.
     */
    fun mapHashMap(liveList: List<Number>, notLiveList: List<Number>): HashMap<Long, BetRadarId>
}
