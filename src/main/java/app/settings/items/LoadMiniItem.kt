/*
 * A small loading row with a single shared instance. It inflates item_load_mini, requires a
 * progress_bar child, and binds only the FrameLayout root for a SimpleViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameWrapperBinding
import com.welteza.app.bet.R
import app.banner.view.SimpleViewHolder

object LoadMiniItem : ViewBindingItem<FrameWrapperBinding>() {

    override fun createBindingViewHolder(
        binding: FrameWrapperBinding
    ): FlexibleBindingViewHolder<*, *> {
        return SimpleViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FrameWrapperBinding {
        val view = inflater.inflate(R.layout.item_load_mini, parent, false)
        // The progress bar is looked up only to confirm it exists and is not stored in the
        // binding. If it is missing, inflation fails here with its resource name.
        if (ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar? == null) {
            val resourceName = view.resources.getResourceName(R.id.progress_bar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as FrameLayout
        return FrameWrapperBinding(layout)
    }
}
