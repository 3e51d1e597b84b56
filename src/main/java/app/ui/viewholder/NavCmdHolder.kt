/*
 * Binds a navigatable cell: bind stores the item's NavCmd and the callback, then updates the icon,
 * its rotation and the label. The click action set in init reads those fields at click time, so a
 * tap before the first bind, or with a callback that is not NavCmdEvents, does nothing.
 */
package app.ui.viewholder

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import databinding.ItemSecretCellNavigatableBinding as ImageTextItemBinding
import app.util.setOnClickAction
import app.util.setTextIfChanged
import com.welteza.app.model.navCmd.NavCmd
import ui.secret.SecretCellNavigatableItem

class NavCmdHolder(binding: ImageTextItemBinding) : FlexibleBindingViewHolder<SecretCellNavigatableItem, ImageTextItemBinding>(binding) {

    init {
        binding.contentLayout.setOnClickAction {
            navCmd?.also {
                callback?.navigate(null, it)
            }
        }
    }

    var navCmd: NavCmd? = null
    var callback: NavCmdEvents? = null

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        var resultItem = item as SecretCellNavigatableItem
        // A payload stored under the item's class name replaces the item when it has the same
        // type; any other payload is ignored.
        payloads[resultItem.className]?.also {
            resultItem = it as? SecretCellNavigatableItem ?: resultItem
        }

        navCmd = resultItem.navCmd
        this.callback = callback as? NavCmdEvents

        binding.iconImage.setImageResource(resultItem.iconResId)
        binding.iconImage.rotation = resultItem.rotation
        binding.label.setTextIfChanged(resultItem.labelTW.unwrap())
    }

}
