/*
 * Contract for building the adapter items of the referral screen in its error, loading and loaded
 * states.
 */
package app.referral2

import adapter.FlexibleItem
import model.Referral
import model.ReferralInfo

interface ScreenItemsProvider {

    fun createErrorItems(throwable: Throwable): List<FlexibleItem>

    fun createPlaceholderItems(): ArrayList<FlexibleItem>

    fun createReferralItems(referral: Referral, referralInfo: ReferralInfo): ArrayList<FlexibleItem>

}
