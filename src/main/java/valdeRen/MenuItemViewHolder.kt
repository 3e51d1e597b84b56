/*
 * Shows one BottomMenuItem row and turns taps on it into analytics reports and navigation. bind
 * stores the item and the NavCmdEvents payload in fields, and the click handler set once in init
 * reads them at tap time. A tap before any bind, or after a bind whose payload was not
 * NavCmdEvents, does nothing.
 */
package valdeRen

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.analytics.AnalyticsListener
import app.analytics2.ClickMenuItemEvent
import app.profile.header.NavCmdEvents
import app.stake.view.SpaceDimens
import app.ui.binding.EventCardBinding
import app.util.getItemContext
import app.util.loadImage
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import bottommenu.BottomMenuItem
import com.welteza.app.bet.R
import com.welteza.app.model.CropType
import com.welteza.app.model.Screen
import com.welteza.app.model.UISpace
import java.util.HashMap
import koin.KoinComponent
import org.koin.core.component.get

class MenuItemViewHolder(
    binding: EventCardBinding,
) : FlexibleBindingViewHolder<BottomMenuItem, EventCardBinding>(binding), KoinComponent {

    private var boundItem: BottomMenuItem? = null
    private var callbacks: NavCmdEvents? = null

    /**
     * Resolved from Koin on the first reported click, not when the holder is built.
     */
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsListener>() }

    init {
        binding.contentLayout.setOnClickAction {
            val menuItem = boundItem?.menuItem ?: return@setOnClickAction
            val callbacks = callbacks ?: return@setOnClickAction

            val id = menuItem.key
            // The command is built at click time from the item's context and may be null, in which
            // case only the analytics event is sent.
            val navCmd = menuItem.getNavCmd(getItemContext())

            analytics.onReportReady(ClickMenuItemEvent(id, Screen.MENU))

            if (navCmd != null) {
                callbacks.navigate(id, navCmd)
            }
        }
    }

    private val spacingProvider by lazy { SpaceDimens(getItemContext()) }

    override fun bind(anyItem: FlexibleItem, payload: Any?, changedItems: HashMap<Any?, Any?>) {
        // Prefers an item stored in changedItems under anyItem's class name, otherwise casts
        // anyItem, which throws if it is not a BottomMenuItem.
        val item = changedItems[anyItem.className] as? BottomMenuItem ?: anyItem as BottomMenuItem
        boundItem = item
        // Set to null when the payload is not NavCmdEvents, which turns taps on this row into
        // no-ops.
        callbacks = payload as? NavCmdEvents

        val menuItem = item.menuItem

        // Falls back to ic_star when the item has no icon resource.
        binding.iconImage.loadImage(menuItem.iconUrl, CropType.CENTER, menuItem.iconResId ?: R.drawable.ic_star)
        binding.subtitleText.setWrappedText(menuItem.getLabelTW())
        binding.bottomDivider.setVisibleOrGone(item.dotVisible)

        // The count text is always updated but shown only above zero: 0 hides it, while 3 shows
        // "3".
        item.count
            .let {
                val count = it.toString()
                binding.titleText.setTextIfChanged(count)
                binding.titleText.setVisibleOrGone(it > 0)
            }

        // When showBottomDivider is set, topDivider gets the NONE spacing; otherwise it gets
        // NORMAL.
        val marginStart = if (item.showBottomDivider) {
            spacingProvider.toPixels(UISpace.NONE)
        } else {
            spacingProvider.toPixels(UISpace.NORMAL)
        }


        binding.topDivider.setMarginStart(marginStart)
        binding.footerDivider.setVisibleOrGone(item.showTopDivider)
    }
}
