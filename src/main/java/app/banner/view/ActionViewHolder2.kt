/*
 * Binds a navigable setting row that shows a wrapped subtitle, an optional coloured title and two
 * optional images, and sends a navigation command when the row is tapped. The click handler is
 * installed once in init. It reads navCmd and navigationHandler, which each bind call overwrites,
 * so a tap always uses the command from the most recent bind.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import app.settings.items.NavigableSettingItem
import app.ui.binding.ConstraintTextImageBinding
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class ActionViewHolder2(binding: ConstraintTextImageBinding) :
    FlexibleBindingViewHolder<NavigableSettingItem, ConstraintTextImageBinding>(binding) {

    private var navigationHandler: NavCmdEvents? = null
    /**
     * Null until the first bind, so a tap before then returns early and sends nothing.
     */
    private var navCmd: NavCmd? = null

    init {
        binding.footerLayout.setOnClickAction {
            val cmd = navCmd ?: return@setOnClickAction
            navigationHandler?.navigate(null, cmd)
        }
    }

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        // A payload entry stored under the item's class name replaces the item; without one, the
        // item itself must be a NavigableSettingItem or the cast throws.
        @Suppress("UNCHECKED")
        val currentItem =
            (payload[item.className()] as? NavigableSettingItem) ?: (item as NavigableSettingItem)
        navCmd = currentItem.navCmd
        // Any listener that is not NavCmdEvents leaves the handler null, and taps then do nothing.
        navigationHandler = listener as? NavCmdEvents
        binding.apply {
            subtitleView.setWrappedText(currentItem.nameTW)
            val info = currentItem.info
            val textStyle = info.first
            val tw = textStyle.unwrap()
            titleView.setTextIfChanged(tw)
            // A blank title is hidden instead of taking up space.
            titleView.setVisibleOrGone(tw.isNotBlank())
            titleView.setTextColorInt(info.second.unwrap())
            val topIcon = currentItem.topMargin
            iconView.loadResourceImage(topIcon)
            // A resource value of 0 hides the image; for example, topMargin = 0 gives a gone
            // iconView.
            iconView.setVisibleOrGone(topIcon != 0)
            val bottomIcon = currentItem.bottomMargin
            badgeView.loadResourceImage(bottomIcon)
            badgeView.setVisibleOrGone(bottomIcon != 0)
        }
    }

}
