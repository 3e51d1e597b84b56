/*
 * Inflates the loading-placeholder row from item_top_load, confirms that its eight children view_2
 * through view_9 exist, and wraps the shimmer root in a placeholder binding. The same object then
 * builds the holder: createBindingViewHolder casts the binding back to the placeholder binding
 * type before creating a PlaceholderHolder, so it expects a binding produced by inflateBinding.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.banner.PlaceholderHolder
import app.ui.binding.ShimmerPlaceholderBinding2 as ItemTopLoadBinding
import androidx.viewbinding.ViewBinding

object TopLoadItemDelegate : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_top_load, parent, false)
        // The root is cast before any child is checked, so a layout whose root is not a
        // ShimmerFrameLayout fails with ClassCastException rather than with the missing-view
        // message.
        val layout = view as ShimmerFrameLayout
        // Every placeholder child must be present; the first missing one is reported below.
        var id = R.id.view_2
        // The found views are thrown away, because only their presence matters. The return on
        // success leaves inflateBinding entirely, so the throw is reached only after a null
        // lookup, and id still holds that lookup's ID: with view_2 and view_3 present and view_4
        // absent, the message names view_4.
        run {
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_3
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_4
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_5
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_6
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_7
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_8
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_9
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            return ItemTopLoadBinding(layout)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        PlaceholderHolder(binding as ItemTopLoadBinding)

}
