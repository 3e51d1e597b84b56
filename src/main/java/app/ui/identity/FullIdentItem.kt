/*
 * List item that inflates a card grid and hands it to FullIdentViewHolder, carrying three
 * visibility flags and an optional navigation command.
 */
package app.ui.identity

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBinding
import app.identification.adapter.FullIdentViewHolder
import app.ui.binding.CardGridBinding
import com.welteza.app.model.navCmd.NavCmd

data class FullIdentItem(
    val tinkoffIsVisible: Boolean,
    val ixberixIsVisible: Boolean,
    val personallyIsVisible: Boolean,
    val personallyFullIdentV2NavCmd: NavCmd?,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Data class equality compares all four fields, so items that differ in any flag or in the
     * NavCmd are not the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is FullIdentItem -> otherItem == this
            else -> false
        }
    }

    /**
     * Returns true for every FullIdentItem, whatever its fields hold.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is FullIdentItem -> true
            else -> false
        }
    }

    /**
     * Passing false leaves attaching the view to the caller, and parent only supplies layout
     * parameters.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding = CardGridBinding.inflate(inflater, parent, false)

    /**
     * The cast holds because inflateBinding always produces a CardGridBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding) = FullIdentViewHolder(binding as CardGridBinding)
}
