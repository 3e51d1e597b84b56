package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class FlexibleViewHolder<T: FlexibleItem>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * payloadMap holds the merged change payloads; it is empty on a full bind.
     */
    open fun bind(item: FlexibleItem, bindingContext: Any?, payloadMap: HashMap<Any?, Any?>) {
    }

    open fun onAttached() {
    }

    open fun onDetached() {
    }

    open fun onRecycled() {
    }

}
