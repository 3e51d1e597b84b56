/*
 * Contract for building and editing app-side coupons, with a companion that converts a server
 * stakes response into a model coupon. map turns each stakes_list entry into one item whose stake
 * and light match are filled from that entry, substituting defaults for missing values; a null
 * stakes list gives a coupon with no items. The express maximum bet is parsed from the response
 * and becomes null when absent or not numeric.
 */
package app.mapper

import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper
import api.dto.StakesResponse
import app.network.parsing.isTruthy
import app.util2.TextSanitizer
import app.util2.parseAmount
import model.Championship
import model.Coupon as Coupon2
import model.LightMatch
import model.MatchStatus
import model.MatchType
import model.Sport
import model.Stake
import model.StakeName

interface CouponMapper{
    fun buildWrapper(coupon:Coupon,
                     couponOptional: Map<String, CouponItem>,
                     selectedBetIds: Set<String>,
                     failedBetIds: Set<String>
    ): CouponWrapper

    fun createCoupon(couponItem: CouponItem?, coupon2: Coupon2):Coupon
    fun clearItems(coupon: Coupon):Coupon
    fun addItem(coupon: Coupon, item: CouponItem):Coupon


    companion object {
        /** The server's basket: each entry of stakes_list (keyed by the stake's apid) with its match. */
        fun map(response: StakesResponse): Coupon2 = Coupon2(
            response.stakesList.orEmpty().map { (apid, item) ->
                val name = item.eventName.orEmpty()
                // A missing or non-numeric id or championship id, and a missing match id or sport
                // id, become 0; text fields become empty, and the event name fills the first,
                // second and fourth StakeName slots. Type is always LINE, status NORMAL. dep keeps
                // each key as a string and each numeric value truncated to Int, others 0: {"a":
                // 2.7, "b": "x"} gives {a=2, b=0}, and a non-map dep gives an empty map.
                Coupon2.Item(
                    apid,
                    Stake(apid, StakeName(name, name, "", name, ""), item.newMaxBet?.toBigDecimal(), item.id?.toLongOrNull() ?: 0L,
                        item.matchId?.toString(), item.marketType.orEmpty(), item.marketData.orEmpty(), parseAmount(item.value), ""),
                    LightMatch(item.matchId ?: 0L, item.matchName.orEmpty(), TextSanitizer.parseTimeOffset(0, item.matchStartDate),
                        MatchType.LINE, Sport(item.sportId ?: 0, item.sportName.orEmpty(), null), MatchStatus.NORMAL,
                        Championship(item.champId?.toLongOrNull() ?: 0L, item.champName.orEmpty(), "", null)),
                    (item.dep as? Map<*, *>).orEmpty().entries.associate { it.key.toString() to ((it.value as? Number)?.toInt() ?: 0) },
                    item.specValueOrdinary.isTruthy()
                )
            },
            null,
            response.maxBetForExpress?.toBigDecimalOrNull()
        )
    }
}
