/*
 * Binds the burger-menu version row by mapping the views of a three-text layout onto the update,
 * version, dot and label roles of MenuVersionViewHolder. It then hands drawing to bindMenuVersion.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.className
import app.banner.view.MenuVersionViewHolder
import app.ui.binding.ConstraintViewTextBinding
import burgermenu.BurgerMenuVersionItem
import java.util.HashMap

class AppVersionViewHolder(
    binding: ConstraintViewTextBinding,
) : MenuVersionViewHolder<BurgerMenuVersionItem, ConstraintViewTextBinding>(
    binding = binding,
    updateButton = binding.firstText,
    versionButton = binding.secondText,
    versionButtonDotView = binding.dividerView,
    versionLabelTextView = binding.thirdText,
) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as BurgerMenuVersionItem
        // If the payload map holds an item under this item's className, that item is bound in
        // place of the original, so partial updates show the newer data.
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? BurgerMenuVersionItem) ?: item
        bindMenuVersion(item, payload)
    }
}
