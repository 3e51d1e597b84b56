/*
 * Describes a list row with its own layout, bound through FakeItemViewHolder; the loading flag
 * defaults to true and is only stored here.
 */
package app.about.items

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import com.welteza.app.bet.R
import app.ui.viewholder2.FakeItemViewHolder

class AboutReferralBonusLoadItem(val loading: Boolean = true) : FlexibleItem() {

    override fun getLayoutRes(): Int = R.layout.item_about_referral_bonus_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return FakeItemViewHolder(view)
    }
}
