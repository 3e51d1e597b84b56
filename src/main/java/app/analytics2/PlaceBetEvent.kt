/*
 * Base for bet placement events: every subclass reports under one fixed name, and getParameters
 * builds the common bet fields, then merges subclass and user fields.
 */
package app.analytics2

import com.welteza.app.model.CouponType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getSpecialParameters
import java.io.Serializable
import java.math.BigDecimal

abstract class PlaceBetEvent(
    val sum: String,
    val fromScreen: Screen?,
    val betTimestamp: Long,
    val sumBd: BigDecimal,
    val screen: Screen,
    val bonusId: Int?,
    val entries: List<BetEntry>,
    val couponType: CouponType,
    val possibleWinnings: String,
) : AnalyticsEvent() {

    class BetEntry(
        val apid: String,
        val live: Boolean,
        val index: Int,
        val startTime: Long,
        val endTime: Long,
        val marketId: String,
        val matchName: String,
        val sportName: String,
        val champName: String,
        val eventId: Long?,
        val betId: String?,
    )

    final override val name = "place_bet"

    /**
     * Map plus keeps the right-hand value on duplicate keys, so extra parameters override common
     * ones and the user's special parameters override both.
     */
    final override fun getParameters(): Map<String, Serializable?> {
        val user = KoinHelper.userRepository.getCurrentUser()
        val params = mutableMapOf<String, Serializable?>()

        params["sum"] = sum
        params["from"] = fromScreen?.analyticsValue
        params["screen"] = screen.analyticsValue
        // A null bonus id, like a blank currency code turned into null below, is dropped later by
        // getValues.
        params["bonus_id"] = bonusId
        params["bet_type"] = couponType.analyticsValue
        params["currency"] = user.getBetCurrency().code.ifBlank { null }
        params["sum_win_possible"] = possibleWinnings

        return params + getExtraParameters() + user.getSpecialParameters()
    }

    /**
     * Supplies the subclass fields merged after the common ones and before the user's special
     * parameters.
     */
    abstract fun getExtraParameters(): Map<String, Serializable?>
}
