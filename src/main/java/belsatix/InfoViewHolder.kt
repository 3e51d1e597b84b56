/*
 * Binds an icon-and-text row for an account settings item. Click handlers are set once in init and
 * call through the listener field, which each bind replaces with the payload cast to
 * ViewCallbacks, so clicks reach the callbacks from the latest bind. Bind prefers a newer item
 * found in the payloads map under the item's className, then maps its flags and resource ids onto
 * view state and visibility.
 */
package belsatix

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.callbacks4.ViewCallbacks
import app.ui.binding.IconTextBinding
import app.settings.ui.SettingAccountItem
import app.util.loadResourceImage
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextResId
import app.util.setVisibleOrGone

class InfoViewHolder(
    binding: IconTextBinding
) : FlexibleBindingViewHolder<SettingAccountItem, IconTextBinding>(binding) {

    var listener: ViewCallbacks? = null

    init {
        binding.root.setOnClickAction { listener?.onDismiss() }
        binding.textTwo.setOnClickAction { listener?.onConfirm() }
    }

    override fun bind(
        item: SettingAccountItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        // A newer version of the item may arrive through the payloads map
        val itemPayload = payloads[className(item)] as? SettingAccountItem ?: item
        listener = payload as? ViewCallbacks

        binding.apply {
            // The enabled flag drives enabled, clickable and icon visibility together, so a
            // disabled row also ignores the dismiss click on root.
            root.setEnabledIfChanged(itemPayload.enabled)
            root.setClickableIfChanged(itemPayload.enabled)
            progressBar.setVisibleOrGone(itemPayload.highlighted)
            textOne.apply {
                val statusTextRes = itemPayload.status
                setTextResId(statusTextRes)
                setVisibleOrGone(statusTextRes != null)
            }
            textTwo.setVisibleOrGone(itemPayload.loading)
            iconEnd.apply {
                val badgeRes = itemPayload.badge
                loadResourceImage(badgeRes)
                setVisibleOrGone(badgeRes != null)
            }
            icon.setVisibleOrGone(itemPayload.enabled)
        }
    }
}
