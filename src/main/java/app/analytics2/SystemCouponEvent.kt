/*
 * Describes a system bet over several entries by handing them all to PlaceBetEvent with the SYSTEM
 * coupon type. As extra parameters, it adds the sport, championship and match ids of the entries,
 * each set joined into one text.
 */
package app.analytics2

import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import app.util.joinToCommaString
import java.io.Serializable
import java.math.BigDecimal

class SystemCouponEvent(
    timestamp: Long,
    fromScreen: Screen?,
    screen: Screen,
    bonusId: Int?,
    sum: String,
    possibleWinnings: String,
    sumBd: BigDecimal,
    entries: ArrayList<PlaceBetEvent.BetEntry>,
) : PlaceBetEvent(sum, fromScreen, timestamp, sumBd, screen, bonusId, entries, CouponType.SYSTEM, possibleWinnings) {
    /**
     * Sport ids come from each entry's index, championship ids from startTime and match ids from
     * endTime.
     */
    override fun getExtraParameters(): Map<String, Serializable?> {
        val sportIds = arrayListOf<Int>()
        val champIds = arrayListOf<Long>()
        val matchIds = arrayListOf<Long>()

        // A single pass fills three parallel lists in entry order, so the n-th value of each text
        // belongs to the same entry. For example, three entries give three values per text.
        entries.forEach {
            sportIds.add(it.index)
            champIds.add(it.startTime)
            matchIds.add(it.endTime)
        }

        val sportIdsText = sportIds.joinToCommaString()
        val champIdsText = champIds.joinToCommaString()
        val matchIdsText = matchIds.joinToCommaString()

        return mapOf(
            "sport_ids" to sportIdsText,
            "champ_ids" to champIdsText,
            "match_ids" to matchIdsText,
        )
    }
}
