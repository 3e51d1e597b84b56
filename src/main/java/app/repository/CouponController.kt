/*
 * Declares the coupon contract: a current CouponWrapper value beside a StateFlow of CouponWrapper,
 * suspending calls that submit, clear and change stakes, and a family of suspending bet
 * placements. Each placement returns a Serializable or null. Synchronous members apply an
 * UpdateType, report errors, remove or test items and track screens. Error reporting, removal and
 * tracking each take the Screen they come from.
 */
package app.repository

import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UpdateType
import model.HistoryItem
import model.LightMatch
import model.Stake
import kotlinx.coroutines.flow.StateFlow
import java.io.Serializable

interface CouponController {
    val coupon: CouponWrapper
    val couponState: StateFlow<CouponWrapper>
    suspend fun submitCoupon()
    suspend fun updateStake(couponStake: StakeModel)
    suspend fun clearCoupon()
    suspend fun setStake(stake: StakeModel)
    /**
     * applyUpdate is synchronous, unlike the suspending stake and coupon edits declared above it.
     */
    fun applyUpdate(update: UpdateType)
    fun showError(error: String, sourceScreen: Screen)
    fun removeItem(item: CouponItem, sourceScreen: Screen)
    /**
     * containsItem is not suspending, so it can be called outside a coroutine.
     */
    fun containsItem(item: CouponItem): Boolean
    /**
     * Both ordinar placements take two Boolean flags with an OrdinarAnalyticsBundle. The express,
     * TallaRo and system placements below take only their PlaceBet subtype and an
     * ExpressSystemAnalyticsBundle. placeAllBets and placeBetsFromSource take no bundle.
     */
    suspend fun placeOrdinarBet(ordinar: PlaceBet.Ordinar, forceMultiBet: Boolean, unionAll: Boolean, bundle: OrdinarAnalyticsBundle): Serializable?
    suspend fun placeOrdinarBonusBet(ordinar: PlaceBet.OrdinarBonus, forceMultiBet: Boolean, unionAll: Boolean, bundle: OrdinarAnalyticsBundle): Serializable?
    suspend fun placeExpressBet(express: PlaceBet.Express, bundle: ExpressSystemAnalyticsBundle): Serializable?
    suspend fun placeTallaRoBet(tallaRo: PlaceBet.TallaRo, bundle: ExpressSystemAnalyticsBundle): Serializable?
    suspend fun placeSystemBet(systemBet: PlaceBet.System, bundle: ExpressSystemAnalyticsBundle): Serializable?
    suspend fun placeSystemBonusBet(bonusBet: PlaceBet.SystemBonus, bundle: ExpressSystemAnalyticsBundle): Serializable?
    suspend fun placeAllBets(): Serializable?
    suspend fun placeBetsFromSource(source: HistoryItem): Serializable?
    fun trackScreen(match: LightMatch, stake: Stake, sourceScreen: Screen)
}
