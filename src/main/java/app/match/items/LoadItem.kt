/*
 * A single shared object stands for every loading row in the timeline. It inflates the load
 * layout, requires a progress_bar child, and wraps the FrameLayout root in a FrameRootBinding2 for
 * a TimelineEmptyHolder.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import adapters.TimelineEmptyHolder
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameRootBinding2
import com.welteza.app.bet.R

object LoadItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_load, parent, false)
        // The progress bar is only checked for presence. If it is missing, its resource name is
        // put into the exception message.
        if ((ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?) == null) {
            val resourceName = view.resources.getResourceName(R.id.progress_bar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root must be a FrameLayout. Otherwise this cast throws ClassCastException.
        val layout = view as FrameLayout
        return FrameRootBinding2(layout)
    }

    /**
     * The binding must be a FrameRootBinding2, or the cast throws ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineEmptyHolder(binding as FrameRootBinding2)
}
