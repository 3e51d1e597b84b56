/*
 * Binds a setting row with a switch. Tapping the row toggles the switch, and SwitchCheckListener
 * turns the resulting check change into a navigation command. The listener reads ignoreChanges,
 * navigationHandler and item straight from this holder. bind raises ignoreChanges while it fills
 * the views, so setting isChecked during bind does not navigate.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import app.settings.items.ChangeableSettingItem
import app.ui.binding.SwitchRowBinding
import app.util.loadResourceImage
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.util.HashMap

class SwitchViewHolder(binding: SwitchRowBinding) :
    FlexibleBindingViewHolder<ChangeableSettingItem, SwitchRowBinding>(binding) {

    /**
     * True only while bind runs; while it is set, both the row tap and the check listener do
     * nothing.
     */
    var ignoreChanges: Boolean = false
    var navigationHandler: NavCmdEvents? = null
    var item: ChangeableSettingItem? = null

    init {
        binding.switchLayout.setOnClickAction {
            if (!ignoreChanges) {
                binding.switchView.toggle()
            }
        }
        binding.switchView.setOnCheckedChangeListener(SwitchCheckListener(this, binding))
    }

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        @Suppress("UNCHECKED")
        val currentItem = (payload[item.className()] as? ChangeableSettingItem) ?: (item as ChangeableSettingItem)
        // Keeps the check listener from reacting while the views are filled
        ignoreChanges = true
        navigationHandler = listener as? NavCmdEvents
        this.item = currentItem
        binding.apply {
            // isVisible drives the enabled state of both the row and the switch, not their
            // visibility.
            val enabled = currentItem.isVisible
            switchLayout.setEnabledIfChanged(enabled)
            switchView.setEnabledIfChanged(enabled)
            subtitleText.setTextIfChanged(currentItem.nameTW.unwrap())
            val textOrNull = currentItem.descriptionTW.unwrap()
            titleText.setTextIfChanged(textOrNull)
            // A blank description hides the title view.
            titleText.setVisibleOrGone(textOrNull.isNotBlank())
            val topIcon = currentItem.iconRes
            iconImage.loadResourceImage(topIcon)
            // A resource value of 0 hides the icon.
            iconImage.setVisibleOrGone(topIcon != 0)

            val checked = currentItem.isChecked
            // Set after item and handler are updated and while ignoreChanges is still true, so
            // this programmatic change sends no command.
            switchView.isChecked = checked
        }
        ignoreChanges = false
    }

}
