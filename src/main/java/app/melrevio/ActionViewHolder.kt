/*
 * View holder for a search header row whose text view, when clicked, calls dismiss on the
 * MessageSink delivered as the bind payload.
 */
package app.melrevio

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.callbacks3.MessageSink
import app.ui.binding.ConstraintTextBinding
import app.util.setOnClickAction
import searchItems.SearchHeaderItem

class ActionViewHolder(
    binding: ConstraintTextBinding
) : FlexibleBindingViewHolder<SearchHeaderItem, ConstraintTextBinding>(binding) {

    private var listener: MessageSink? = null

    init {
        binding.textView.setOnClickAction {
            listener?.dismiss()
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as SearchHeaderItem
        // A payload that is not a MessageSink clears the listener, so clicks do nothing.
        listener = payload as? MessageSink?
    }
}
