/*
 * A single shared list row that inflates the search query header layout and wraps its root and
 * text view in a ConstraintTextBinding, which an ActionViewHolder then takes over.
 */
package searchItems

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.melrevio.ActionViewHolder
import app.ui.binding.ConstraintTextBinding
import com.welteza.app.bet.R

object SearchHeaderItem : ViewBindingItem<ConstraintTextBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintTextBinding {
        // Passing false leaves attaching the row to the list itself.
        val view = inflater.inflate(R.layout.item_search_query_header, parent, false) as ConstraintLayout
        return ConstraintTextBinding(view, view.findViewById(R.id.text_view))
    }

    override fun createBindingViewHolder(binding: ConstraintTextBinding): FlexibleBindingViewHolder<*, *> {
        return ActionViewHolder(binding)
    }
}
