/*
 * Provides one shared shimmer placeholder: it inflates item_match_tags_load, requires view_2 and
 * view_3 to exist, and hands a root-only ShimmerBinding to EmptyViewHolder. It overrides neither
 * comparison method.
 */
package app.match.items

import adapter.ViewBindingItem
import adapters.EmptyViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R

object MatchTagsLoadItem : ViewBindingItem<ShimmerBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ShimmerBinding {
        val view = inflater.inflate(R.layout.item_match_tags_load, parent, false)
        val layout = view as ShimmerFrameLayout
        // id records the lookup in progress, so the error names the first missing view; if view_2
        // exists but view_3 does not, the message names view_3.
        var id = R.id.view_2
        if (ViewBindings.findChildViewById<View>(view, R.id.view_2) != null) {
            id = R.id.view_3
            if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                return ShimmerBinding(layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ShimmerBinding): EmptyViewHolder = EmptyViewHolder(binding)
}
