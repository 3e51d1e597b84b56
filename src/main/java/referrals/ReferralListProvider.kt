/*
 * Declares how the referral screen gets its placeholder, error, loading and referral rows.
 */
package referrals

import adapter.FlexibleItem
import model.Referral

interface ReferralListProvider {
    fun getItems(): List<FlexibleItem>

    fun buildErrorItems(throwable: Throwable): List<FlexibleItem>

    fun getLoadingItems(): List<FlexibleItem>

    fun buildReferralItems(referrals: List<Referral>): List<FlexibleItem>
}
