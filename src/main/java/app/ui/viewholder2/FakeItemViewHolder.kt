/*
 * Binds a loading-state row by showing or hiding a single view according to the item's loading
 * flag.
 */
package app.ui.viewholder2

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import android.view.View
import app.about.items.AboutReferralBonusLoadItem
import app.util.setVisibleOrGone
import com.welteza.app.bet.R

class FakeItemViewHolder(view: View) : FlexibleViewHolder<AboutReferralBonusLoadItem>(view) {
    val fakeView: View = view.findViewById(R.id.fake2)

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        // The cast throws if any other item type reaches this holder. The payload entry under the
        // item's class name is used only when it has the same type; otherwise the bound item is
        // used.
        val bindingItem = item as AboutReferralBonusLoadItem
        // A newer item passed as payload takes precedence over the bound item
        payloads[className(bindingItem)]
            .let { (it as? AboutReferralBonusLoadItem) ?: bindingItem }
            .let {
                fakeView.setVisibleOrGone(it.loading)
            }
    }
}
