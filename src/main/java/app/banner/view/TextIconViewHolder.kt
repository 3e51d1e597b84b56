/*
 * Binds a read-only informative setting row. It shows a wrapped subtitle from nameTW and an
 * optional title from the first element of info, coloured by the second element. It also shows two
 * optional images whose resources come from topMargin and bottomMargin. No click handling is
 * attached, so the row only displays state.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.settings.items.InformativeSettingItem
import app.ui.binding.ConstraintImageTextBinding
import app.util.loadResourceImage
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import java.util.HashMap

class TextIconViewHolder(binding: ConstraintImageTextBinding) :
    FlexibleBindingViewHolder<InformativeSettingItem, ConstraintImageTextBinding>(binding) {

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        // A payload entry under the item's class name replaces the item; otherwise the item must
        // be an InformativeSettingItem or the cast throws.
        @Suppress("UNCHECKED")
        val currentItem =
            (payload[item.className()] as? InformativeSettingItem) ?: (item as InformativeSettingItem)
        binding.apply {
            val nameTW = currentItem.nameTW
            subtitleText.setWrappedText(nameTW)
            val info = currentItem.info
            val textStyle = info.first
            val tw = textStyle.unwrap()
            titleText.setTextIfChanged(tw)
            // A blank title string hides the title view.
            titleText.setVisibleOrGone(tw.isNotBlank())
            titleText.setTextColorInt(info.second.unwrap())
            val iconRes = currentItem.topMargin
            iconImage.loadResourceImage(iconRes)
            // A resource value of 0 hides the image; for example, topMargin = 0 leaves iconImage
            // gone.
            iconImage.setVisibleOrGone(iconRes != 0)
            val actionIcon = currentItem.bottomMargin
            actionImage.loadResourceImage(actionIcon)
            actionImage.setVisibleOrGone(actionIcon != 0)
        }
    }


}
