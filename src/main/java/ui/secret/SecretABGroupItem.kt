/*
 * A list row holding one abGroup integer, inflated as an IndicatorSeekBarBinding and bound by
 * SeekBarHolder.
 */
package ui.secret

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.IndicatorSeekBarBinding
import app.ui.viewholder.SeekBarHolder
import adapter.FlexibleItem
import adapter.BindingViewHolder
import adapter.ViewBindingItem

data class SecretABGroupItem(
    val abGroup: Int,
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SecretABGroupItem) {
            // Uses data-class equality, so two items are the same exactly when their abGroup
            // values match.
            otherItem == this
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Returns true for any other SecretABGroupItem, so content is never reported as changed.
        return otherItem is SecretABGroupItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return IndicatorSeekBarBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): BindingViewHolder {
        // The cast requires the binding from inflateBinding; any other binding type throws
        // ClassCastException.
        return SeekBarHolder(binding as IndicatorSeekBarBinding)
    }
}
