/*
 * Shows a warning row with a fixed exclamation icon, the item's text and colours taken from the
 * item. A tap sends the item's NavCmd to the listener given as payload. The click handler is set
 * once in init and reads the navCmd and listener fields that each bind overwrites.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.profile.header.NavCmdEvents
import app.ui.binding.IconTextRowBinding
import app.util.AndroidUtils
import app.util.itemContext
import app.util.loadResourceImage
import app.util.setImageTintColor
import app.util.setOnClickAction
import app.util.setTextColorStateList
import app.util.setWrappedText
import burgermenu.IdentMenuItem
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class WarningViewHolder(
    binding: IconTextRowBinding
) : FlexibleBindingViewHolder<IdentMenuItem, IconTextRowBinding>(binding) {

    private var navCmd: NavCmd? = null
    private var listener: NavCmdEvents? = null

    init {
        itemView.setOnClickAction {
            // Navigation happens only when both a listener and a command are present. It passes no
            // analytics id.
            listener?.let { listener ->
                navCmd?.let { cmd ->
                    listener.navigate(null, cmd)
                }
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as IdentMenuItem
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? IdentMenuItem) ?: item

        listener = payload as? NavCmdEvents
        navCmd = item.navCmd

        binding.rightIcon.loadResourceImage(R.drawable.icc_exclamation_mark_in_yellow_circle)
        binding.titleText.setWrappedText(item.text)
        // Only the default colour of the state list is used as the left icon tint. When no list
        // resolves, the tint is null.
        binding.leftIcon.setImageTintColor(
            AndroidUtils.getColorStateList(itemContext, item.backgroundViewColorResId)?.defaultColor
        )
        binding.titleText.setTextColorStateList(
            AndroidUtils.getColorStateList(itemContext, item.textColorResId)
        )
    }
}
