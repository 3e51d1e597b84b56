/*
 * List item that wraps an ActionData, inflates a profile item binding and hands it to
 * ActionViewHolder.
 */
package app.ui.identity

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBinding
import app.identification.adapter.ActionViewHolder
import app.ui.binding.ProfileItemBinding

data class IdentHeaderItem(val viewState: ActionData) : ViewBindingItem<ViewBinding>() {

    /**
     * Equality covers only viewState, so two headers are the same item exactly when their
     * ActionData values are equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is IdentHeaderItem -> otherItem == this
            else -> false
        }
    }

    /**
     * Passing false means the parent supplies layout parameters but the view is not attached here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding = ProfileItemBinding.inflate(inflater, parent, false)

    /**
     * The cast holds because inflateBinding always produces a ProfileItemBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding) = ActionViewHolder(binding as ProfileItemBinding)
}
