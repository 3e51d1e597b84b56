/*
 * A list row carrying a navigation command with a label and an icon at a given rotation, inflated
 * as ItemSecretCellNavigatableBinding and bound by NavCmdHolder. The short constructor fills in a
 * chevron icon turned -90 degrees.
 */
package ui.secret

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import databinding.ItemSecretCellNavigatableBinding
import app.ui.viewholder.NavCmdHolder
import adapter.FlexibleItem
import adapter.BindingViewHolder
import adapter.ViewBindingItem

class SecretCellNavigatableItem(
    navCmd: AbstractNavCmd,
    val labelTW: TextWrapper,
    val iconResId: Int,
    val rotation: Float,
) : ViewBindingItem<ViewBinding>() {

    /**
     * The AbstractNavCmd argument is exposed only through the NavCmd type.
     */
    val navCmd: NavCmd = navCmd

    /**
     * Only the command and label vary here; the icon and rotation get the chevron defaults.
     */
    constructor(navCmd: AbstractNavCmd, labelTW: TextWrapper) : this(
        navCmd = navCmd,
        labelTW = labelTW,
        iconResId = R.drawable.ic_chevron,
        rotation = -90f,
    )

    /**
     * Every field takes part in identity, and rotation is compared as an exact Float, so -90f and
     * -90.0001f differ.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretCellNavigatableItem) {
            // iconResId is compared here too, so changing only the icon gives a different item.
            otherItem.navCmd == navCmd && otherItem.labelTW == labelTW && otherItem.rotation == rotation &&
                otherItem.iconResId == iconResId
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretCellNavigatableItem) {
            // Compares only the label, which identity already checked, so this is true for any
            // item passing isSameItem.
            otherItem.labelTW == labelTW
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemSecretCellNavigatableBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): BindingViewHolder {
        return NavCmdHolder(binding as ItemSecretCellNavigatableBinding)
    }
}
