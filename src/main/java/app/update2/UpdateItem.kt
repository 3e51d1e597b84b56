/*
 * Models one text entry of an update description list, optionally formatted as a list element
 * through ForList. inflateBinding requires three text views in item_update and packs them with the
 * root into a ConstraintTextPairBinding, which createBindingViewHolder hands to an
 * UpdateDescriptionViewHolder. isSameItem compares every constructor field, while isContentSame
 * compares only itemId. ForList is Serializable and supplies its own equals, hashCode and
 * toString.
 */
package app.update2

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintTextPairBinding
import updatedescription.UpdateDescriptionViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.UpdateDescription
import java.io.Serializable
import androidx.viewbinding.ViewBinding

class UpdateItem(
    val itemId: Int,
    val text: String,
    val params: UpdateDescription.Params,
    val listFormatInfo: ForList?,
    val single: Boolean
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // listFormatInfo is nullable; two nulls compare equal through ==, and non-null values go
        // through ForList.equals.
        return otherItem is UpdateItem && otherItem.itemId == itemId
            && otherItem.text == text
            && otherItem.params == params
            && otherItem.listFormatInfo == listFormatInfo
            && otherItem.single == single
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Entries with the same itemId match here even when their text, params or formatting
        // differ.
        return otherItem is UpdateItem && otherItem.itemId == itemId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_update, parent, false)
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.content_text_view
        // Views are looked up in the order content, end, start, and id is updated before each
        // lookup so the message names the first one missing.
        val contentTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.content_text_view)
        if (contentTextView != null) {
            id = R.id.end_list_format_text_view
            val endListFormatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.end_list_format_text_view)
            if (endListFormatTextView != null) {
                val layout = view as ConstraintLayout
                id = R.id.start_list_format_text_view
                val startListFormatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.start_list_format_text_view)
                if (startListFormatTextView != null) {
                    // Arguments go in the order end, content and start text views, then the root
                    // layout twice.
                    return ConstraintTextPairBinding(endListFormatTextView, contentTextView, startListFormatTextView, layout, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return UpdateDescriptionViewHolder(binding as ConstraintTextPairBinding)
    }

    class ForList(
        val format: UpdateDescription.List.ListFormat,
        val position: Int,
        val isSingle: Boolean
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ForList -> false
                // format must be the same instance, since it is compared with !== rather than by
                // equals.
                format !== other.format -> false
                position != other.position -> false
                isSingle != other.isSingle -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // Example: format hash 5, position 2 and isSingle true give 31*(31*5+2)+1 = 4868.
            var result = format.hashCode()
            result = 31 * result + position
            // The Boolean adds 1 for true and 0 for false.
            result = 31 * result + (if (isSingle) 1 else 0)
            return result
        }

        override fun toString() = "ForList(format=$format, position=$position, isSingle=$isSingle)"
    }
}
