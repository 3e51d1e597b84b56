/*
 * A header row with a label and an emphasis flag, inflated as LabelPairBinding2 and bound by
 * ValueHolder.
 */
package ui.secret

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.textWrapper.TextWrapper
import app.ui.binding.LabelPairBinding2
import app.ui.viewholder.ValueHolder
import adapter.FlexibleItem
import adapter.BindingViewHolder
import adapter.ViewBindingItem

/**
 * @see ValueHolder
 */
class SecretHeaderItem(
    val labelTW: TextWrapper,
    val isEmphasized: Boolean,
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretHeaderItem) {
            // Emphasis is part of identity, so toggling it produces a different item rather than
            // changed content.
            otherItem.labelTW == labelTW && otherItem.isEmphasized == isEmphasized
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretHeaderItem) {
            // Compares only the label, which is already equal for any item passing isSameItem.
            otherItem.labelTW == labelTW
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LabelPairBinding2.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): BindingViewHolder {
        // The cast throws for any binding not produced by inflateBinding.
        return ValueHolder(binding as LabelPairBinding2)
    }
}
