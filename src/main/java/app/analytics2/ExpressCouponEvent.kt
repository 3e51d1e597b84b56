/*
 * Bet placement event for an express coupon: it forwards all bet data to PlaceBetEvent with the
 * coupon type fixed to EXPRESS, and adds three comma-joined lists built from the bet entries.
 */
package app.analytics2

import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import app.util.joinToCommaString
import java.io.Serializable
import java.math.BigDecimal

internal class ExpressCouponEvent(
    timestamp: Long,
    fromScreen: Screen?,
    screen: Screen,
    bonusId: Int?,
    sum: String,
    possibleWinnings: String,
    sumBd: BigDecimal,
    entries: ArrayList<PlaceBetEvent.BetEntry>,
) : PlaceBetEvent(
    sum = sum,
    fromScreen = fromScreen,
    betTimestamp = timestamp,
    sumBd = sumBd,
    screen = screen,
    bonusId = bonusId,
    entries = entries,
    couponType = CouponType.EXPRESS,
    possibleWinnings = possibleWinnings
) {

    override fun getExtraParameters(): Map<String, Serializable?> {
            val sportIds = arrayListOf<Int>()
            val champIds = arrayListOf<Long>()
            val matchIds = arrayListOf<Long>()
            // The three lists stay aligned with entries: entry k supplies position k of each list,
            // from its index, startTime and endTime in turn, and an empty entries list leaves all
            // three lists empty before joining.
            entries.forEach {
                sportIds.add(it.index)
                champIds.add(it.startTime)
                matchIds.add(it.endTime)
            }
            return mapOf(
                "sport_ids" to sportIds.joinToCommaString(),
                "champ_ids" to champIds.joinToCommaString(),
                "match_ids" to matchIds.joinToCommaString(),
            )
    }
}
