/*
 * A single shared row with no data of its own. It inflates ConstraintRootBinding3 and casts it
 * back for InfoViewHolder, so every use shares this one instance.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import adapters.InfoViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintRootBinding3

object NoEventsItem : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ConstraintRootBinding3.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return InfoViewHolder(binding as ConstraintRootBinding3)
    }
}
