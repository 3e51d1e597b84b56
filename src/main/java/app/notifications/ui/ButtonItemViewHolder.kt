/*
 * Binds a list header with an optional action button and turns button taps into navigation
 * requests. The tap listener is attached once, while bind stores the item and navigation handler
 * that the listener reads later, so rebinding retargets taps without re-registering.
 */
package app.notifications.ui

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.profile.header.NavCmdEvents
import app.ui.binding.TwoTextConstraintBinding
import app.ui.items.ListHeaderWithButtonItem
import app.util.itemContext
import adapter.FlexibleItem
import app.util.setHorizontalMargins
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import java.util.HashMap

class ButtonItemViewHolder(binding: TwoTextConstraintBinding) : FlexibleBindingViewHolder<ListHeaderWithButtonItem, TwoTextConstraintBinding>(binding) {

    /**
     * Set from the bind payload; a payload of another type leaves this null, and taps then do
     * nothing.
     */
    private var navCmdEvents: NavCmdEvents? = null
    private var currentItem: ListHeaderWithButtonItem? = null
    private val normalSpaceSize by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    init {
        binding.firstText.setOnClickAction {
            // Reads the item at tap time, so the most recently bound command is used; no button
            // model or command means nothing happens.
            currentItem?.buttonModel?.navCmd?.let { navCmd ->
                navCmdEvents?.navigate(source = null, navCmd = navCmd)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // a newer version of the item may arrive in the payloads
        val item = payloads[item.className] as? ListHeaderWithButtonItem ?: item as ListHeaderWithButtonItem
        currentItem = item
        navCmdEvents = payload as? NavCmdEvents

        binding.secondText.setTextResId(item.headerId)
        // Enabled items get normal spacing on both sides, and disabled ones sit flush.
        binding.innerLayout.setHorizontalMargins(if (item.enabled) normalSpaceSize else 0)

        val buttonModel = item.buttonModel
        // Without a button model the button is hidden and its text cleared.
        binding.firstText.setVisibleOrGone(buttonModel != null)
        binding.firstText.setTextIfChanged(buttonModel?.text?.unwrap().orEmpty())
    }
}
