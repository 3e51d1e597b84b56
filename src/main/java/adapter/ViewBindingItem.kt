/*
 * Base class for items that inflate a generated view binding. For these items the adapter calls
 * inflateBinding and then createBindingViewHolder, skipping the layout and view paths.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingItem<VB: ViewBinding> : FlexibleItem() {

    internal abstract fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * The adapter never reads this value for binding items.
     */
    final override fun getLayoutRes(): Int {
        // will not be used
        return 0
    }

    internal abstract fun createBindingViewHolder(binding: VB): FlexibleBindingViewHolder<*, *>

    final override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        error("Can't create ViewHolder in FlexibleItemNew")
    }
}
