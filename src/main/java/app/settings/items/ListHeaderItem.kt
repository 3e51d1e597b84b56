/*
 * A section header row that holds a TextWrapper. It inflates item_list_header and checks that
 * name_text_view exists. It then binds the FrameLayout root and that text view for a
 * SpacerBindingViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameTextFrameBinding
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import app.banner.view.SpacerBindingViewHolder

class ListHeaderItem(
    textWrapper: TextWrapper
) : ViewBindingItem<FrameTextFrameBinding>() {

    /**
     * This flag is true for every instance, so the pinned comparison below always holds between
     * two headers.
     */
    val pinned: Boolean = true
    val textWrapper: TextWrapper = textWrapper

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return isContentSame(otherItem)
    }

    /**
     * Headers match for both identity and content when their TextWrapper values are equal by
     * equals.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is ListHeaderItem &&
                otherItem.pinned == pinned &&
                otherItem.textWrapper == textWrapper
    }

    override fun createBindingViewHolder(
        binding: FrameTextFrameBinding
    ): FlexibleBindingViewHolder<*, *> {
        return SpacerBindingViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FrameTextFrameBinding {
        val view = inflater.inflate(R.layout.item_list_header, parent, false)
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
        // If the child is absent, inflation fails at once, and the message gives the id's full
        // resource name.
        if (nameTextView == null) {
            val resourceName = view.resources.getResourceName(R.id.name_text_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root must be a FrameLayout; it fills both the first and the last binding slot.
        val layout = view as FrameLayout
        return FrameTextFrameBinding(layout, nameTextView, layout)
    }
}
