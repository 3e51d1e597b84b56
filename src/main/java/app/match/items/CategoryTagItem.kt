/*
 * Represents one selectable tag row, drawn with TitleSubtitleBinding and LanguageItemViewHolder.
 * Identity rests on the tag alone, so flipping selected keeps the same row. isContentSame, equals
 * and hashCode all treat that flip as a change.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.LanguageItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.TitleSubtitleBinding
import com.welteza.app.model.CategoryTag

class CategoryTagItem(
    val selected: Boolean,
    val categoryTag: CategoryTag
): ViewBindingItem<ViewBinding>() {
    /**
     * The items are the same only when the tag matches.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is CategoryTagItem
                && otherItem.categoryTag == this.categoryTag
    }

    /**
     * The content comparison checks the selection and the tag names.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is CategoryTagItem) return false

        // The tag is compared by name here, not by its own equals, so two tags with the same name
        // count as the same content.
        return otherItem.selected == selected && otherItem.categoryTag.name == categoryTag.name
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TitleSubtitleBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on inflateBinding returning a TitleSubtitleBinding; any other type
        // throws ClassCastException.
        return LanguageItemViewHolder(binding as TitleSubtitleBinding)
    }

    /**
     * Compares the selection and the tag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryTagItem) return false

        if (selected != other.selected) return false
        if (categoryTag != other.categoryTag) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals. When selected is true the result starts at
        // 1, giving 31 + categoryTag.hashCode(); when false it is just the tag's hash.
        var result = if (selected) 1 else 0
        result = 31 * result + categoryTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryTagItem(selected=$selected, categoryTag=$categoryTag)"
    }
}
