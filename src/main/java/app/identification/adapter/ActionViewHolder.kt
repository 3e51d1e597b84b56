/*
 * Binds one identification header row by reading its view state, loading the icon and texts,
 * tinting and fading the divider, and showing or hiding the value and label pairs and the arrow.
 * The click handler is attached once in init and reads cmd and listener only when tapped, so a tap
 * always uses the values from the latest bind. The row is clickable only while the view state
 * carries a command.
 */
package app.identification.adapter

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import app.ui.binding.ProfileItemBinding
import app.ui.identity.IdentHeaderItem
import app.util.getColorStateList
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setAlphaIfChanged
import app.util.setBackgroundTintAnimated
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextResId
import app.util.setVisibleOrGone
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class ActionViewHolder(
    binding: ProfileItemBinding,
) : FlexibleBindingViewHolder<IdentHeaderItem, ProfileItemBinding>(binding) {
    var cmd: NavCmd? = null
    var listener: NavCmdEvents? = null

    init {
        setOnClickAction(binding.infoLayout) {
            cmd?.let { listener?.navigate(null, it) }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        item as IdentHeaderItem
        // A partial update stored in payloads under the item's class name takes precedence over
        // the bound item; otherwise the item itself supplies the view state.
        val newItem = payloads[item.className] as? IdentHeaderItem ?: item
        val vs = newItem.viewState
        cmd = vs.navCmd

        // A payload that is not NavCmdEvents sets the listener to null, so taps do nothing until a
        // later bind supplies one.
        listener = payload as? NavCmdEvents

        with(binding) {
            if (vs.navCmd == null) {
                infoLayout.setClickableIfChanged(false)
            } else {
                infoLayout.setClickableIfChanged(true)
            }

            iconImage.loadResourceImage(vs.iconResId)
            badgeText.setTextResId(vs.badgeTextResId)

            val itemContext = getItemContext()
            val dividerColor = itemContext.getColorStateList(vs.dividerColorRes)
            divider.setBackgroundTintAnimated(dividerColor)
            divider.setAlphaIfChanged(vs.dividerAlpha)
            extraText.setTextResId(vs.extraTextResId)

            val withScore = vs.valueTextResId != null
            val withExtra = vs.labelTextResId != null

            valueText.setTextResId(vs.valueTextResId)
            labelText.setTextResId(vs.labelTextResId)

            titleText.setVisibleOrGone(withScore)
            valueText.setVisibleOrGone(withScore)

            subtitleText.setVisibleOrGone(withExtra)
            labelText.setVisibleOrGone(withExtra)

            arrowImage.setVisibleOrGone(vs.isArrowVisible)
        }
    }
}
