/*
 * Describes a bet on one selection by giving that entry to PlaceBetEvent as a one-item list with
 * the ORDINAR coupon type. It then adds that entry's own fields through getExtraParameters.
 */
package app.analytics2

import com.welteza.app.model.CouponType
import com.welteza.app.model.MatchEventType
import com.welteza.app.model.Screen
import java.io.Serializable
import java.math.BigDecimal

class SingleCouponEvent(
    sum: String,
    fromScreen: Screen?,
    timestamp: Long,
    sumBd: BigDecimal,
    screen: Screen,
    bonusId: Int?,
    possibleWinnings: String,
    val entry: PlaceBetEvent.BetEntry,
) : PlaceBetEvent(sum, fromScreen, timestamp, sumBd, screen, bonusId, listOf(entry), CouponType.ORDINAR, possibleWinnings) {
    /**
     * champ_id, match_id and sport_id come from the entry's startTime, endTime and index. A blank
     * market id is sent as null. match_id_type uses the MatchEventType analytics value for betId,
     * or the raw betId when getBy returns null.
     */
    override fun getExtraParameters(): Map<String, Serializable?> {
        return with(entry) {
            mapOf(
                "rate_id" to apid,
                "is_live" to live,
                "champ_id" to startTime,
                "match_id" to endTime,
                "sport_id" to index,
                "champ_name" to champName,
                "match_name" to matchName,
                "sport_name" to sportName,
                "bet_market_id" to marketId.takeIf { it.isNotBlank() },
                "match_id_type" to (MatchEventType.getBy(betId)?.analyticsValue ?: betId),
                "base_match_id" to eventId,
            )
        }
    }
}
