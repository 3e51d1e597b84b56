package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class FlexibleViewHolder<T: Any>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * payloadMap holds the merged change payloads; it is empty on a full bind.
     */
    open fun bind(item: FlexibleItem, bindingContext: Any?, payloadMap: HashMap<Any?, Any?>) {
        bind(item as T, bindingContext, payloadMap)
    }

    /** The typed form that holders override; the untyped one above hands its item on to it. */
    open fun bind(item: T, bindingContext: Any?, payloadMap: HashMap<Any?, Any?>) {
    }

    open fun onAttached() {
    }

    open fun onDetached() {
    }

    open fun onRecycled() {
    }

}
