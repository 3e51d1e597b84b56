/*
 * Describes a list row with an info text and a value. It is inflated from its own layout and bound
 * through InfoTextViewHolder.
 */
package app.about.items

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import com.welteza.app.bet.R
import app.ui.viewholder2.InfoTextViewHolder

class AboutReferralBonusItem(
    val info: String,
    val value: String,
) : FlexibleItem() {

    override fun getLayoutRes(): Int = R.layout.item_about_referral_bonus

    /**
     * Two rows count as the same item only when both info and value match, so a changed value
     * makes a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is AboutReferralBonusItem &&
                otherItem.info == info &&
                otherItem.value == value
    }

    /**
     * Only info is compared; value plays no part in this check.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is AboutReferralBonusItem &&
                otherItem.info == info
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return InfoTextViewHolder(view)
    }
}
