/*
 * Loads a new ordinar item into state, resets the amount, bonus and flags, and always returns
 * true.
 */
package app.coupon5

import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem

internal fun CouponViewModel.InitOrdinarItemAction(
    item: OrdinarItem,
    titleText: String?,
    changes: CoefficientsChanges?,
    analyticsBundle: OrdinarAnalyticsBundle
) = true.also {
    state.apply {
        ordinarItem = item
        this.analyticsBundle = analyticsBundle
        coeffChangesStorage.apply {
            // Cleared first, then a single save keyed by the stake's apid.
            clear()
            if (changes != null) {
                save(
                    userKey = item.stake.apid,
                    coefficientsChanges = changes
                )
            } else {
                // When no changes are supplied, a no-change record at the stake's current
                // coefficient is stored.
                save(item.stake.apid, CoefficientsChanges.nothingChanged(item.stake.apid, item.stake.coefficient))
            }
        }
        val isLansaVo = analyticsBundle.isLansaVo
        // A given title takes precedence over the formatted amount.
        amountText = titleText ?: OrdinarBetState.StakeFormatter.formatAmount(ordinarItem, gameSettings)
        amount = null
        selectedBonus = null
        hasBonus = false
        isEnabled = false
        // Locked exactly when the bundle's isLansaVo flag is set.
        isLocked = isLansaVo
    }
}
