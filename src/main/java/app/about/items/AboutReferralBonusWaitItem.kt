/*
 * Describes a list row with no data of its own, shown from its own layout through
 * PlaceholderViewHolder.
 */
package app.about.items

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import com.welteza.app.bet.R
import app.ui.viewholder2.PlaceholderViewHolder

class AboutReferralBonusWaitItem : FlexibleItem() {

    override fun getLayoutRes(): Int = R.layout.item_about_referral_bonus_wait

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return PlaceholderViewHolder(view)
    }
}
