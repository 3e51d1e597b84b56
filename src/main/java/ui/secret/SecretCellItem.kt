/*
 * A two-label list row showing a label and a value, inflated as TwoLabelBinding and bound by
 * TextHolder.
 */
package ui.secret

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.textWrapper.TextWrapper
import app.ui.binding.TwoLabelBinding
import app.ui.viewholder.TextHolder
import adapter.FlexibleItem
import adapter.BindingViewHolder
import adapter.ViewBindingItem

class SecretCellItem(
    val labelTW: TextWrapper,
    val valueTW: TextWrapper,
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretCellItem) {
            // Identity includes the value, so a changed value makes a different item rather than
            // changed content.
            otherItem.labelTW == labelTW && otherItem.valueTW == valueTW
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretCellItem) {
            // Only the label is compared; an item passing isSameItem already has the same value,
            // so this returns true for it.
            otherItem.labelTW == labelTW
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoLabelBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): BindingViewHolder {
        // Casting fails for any binding not made by inflateBinding.
        return TextHolder(binding as TwoLabelBinding)
    }
}
