/*
 * A list row with a label, a check mark and an optional icon. It inflates item_list_simple, finds
 * the checked image view and the label text view inside a ConstraintLayout root, and binds them
 * for a TitleViewHolder. Identity compares every constructor field, while content compares only
 * the label.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageTextBinding
import com.welteza.app.bet.R
import app.banner.view.TitleViewHolder

class ListSimpleItem(
    val payload: Any?,
    val label: String,
    val checked: Boolean,
    val iconRes: Int = 0,
    val enabled: Boolean = true,
    val selectable: Boolean = true
) : ViewBindingItem<ImageTextBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is ListSimpleItem &&
            otherItem.payload == payload &&
            otherItem.label == label &&
            otherItem.checked == checked &&
            otherItem.iconRes == iconRes &&
            otherItem.enabled == enabled &&
            otherItem.selectable == selectable
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Two rows with the same label count as same content, even if checked, enabled, selectable
        // or the icon differ.
        return otherItem is ListSimpleItem && otherItem.label == label
    }

    override fun createBindingViewHolder(
        binding: ImageTextBinding
    ): FlexibleBindingViewHolder<*, *> {
        return TitleViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ImageTextBinding {
        val view = inflater.inflate(R.layout.item_list_simple, parent, false)
        // missingId records which lookup failed. It starts at the checked image view and moves to
        // the label view once the image is found, so the exception below names the first absent
        // child.
        var missingId = R.id.checked_image_view
        val checkedImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.checked_image_view)
        if (checkedImageView != null) {
            missingId = R.id.label_text_view
            val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view)
            if (labelTextView != null) {
                val layout = view as ConstraintLayout
                return ImageTextBinding(checkedImageView, labelTextView, layout, layout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
