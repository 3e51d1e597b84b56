/*
 * Draws one burger-menu entry with its title, selected state, optional line, count badge and icon.
 * A tap sends an analytics click event and then a navigation command. bind stores the item and the
 * payload listener in fields that the click handler set up in init reads later, so a tap before
 * the first bind does nothing.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.analytics.AnalyticsListener
import app.analytics2.ClickMenuItemEvent
import app.profile.header.NavCmdEvents
import app.ui.binding.ConstraintActionBinding
import app.util.itemContext
import app.util.loadImage
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import burgermenu.BurgerMenuItem
import com.welteza.app.bet.R
import com.welteza.app.model.CropType
import com.welteza.app.model.Screen
import koin.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class MenuItemViewHolder(
    binding: ConstraintActionBinding
) : FlexibleBindingViewHolder<BurgerMenuItem, ConstraintActionBinding>(binding), KoinComponent {

    private val router by inject<AnalyticsListener>()

    private var listener: NavCmdEvents? = null
    private var item: BurgerMenuItem? = null

    init {
        // The handler is attached once per holder and reads the current fields, so a recycled
        // holder acts on the item it bound last.
        binding.root.setOnClickAction {
            val listener = listener ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction
            val menuItem = item.menuItem

            val key = menuItem.key
            val cmd = menuItem.getNavCmd(itemContext)

            // The click is reported even when getNavCmd returns null. Only the navigation step is
            // skipped.
            router.onReportReady(
                ClickMenuItemEvent(key, Screen.BURGER_MENU)
            )

            if (cmd != null) {
                listener.navigate(key, cmd)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as BurgerMenuItem
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? BurgerMenuItem) ?: item

        listener = payload as? NavCmdEvents
        this.item = item

        binding.root.setSelectedIfChanged(item.isSelected)
        binding.lineView.setVisibleOrGone(item.dotVisible)

        val menuItem = item.menuItem
        binding.titleText.setWrappedText(menuItem.getLabelTW())

        val count = item.count

        binding.labelText.setTextIfChanged(count.toString())
        // The badge shows only positive counts. A count of 3 shows "3", and 0 hides the badge.
        binding.labelText.setVisibleOrGone(count > 0)

        binding.arrowView.loadImage(
            url = menuItem.iconUrl,
            cropType = CropType.CENTER,
            defaultImageResId = menuItem.iconResId ?: R.drawable.ic_star
        )
    }
}
