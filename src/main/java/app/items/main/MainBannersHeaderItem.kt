/*
 * Header row for a banner section, holding an id, an optional link and a text. Its layout is
 * inflated, and the chevron image and title text are found by id and wrapped with the root in a
 * binding for a NavLinkHolder. Rows are the same item only when id, link and text all match, but
 * they share content on id alone.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.banner.NavLinkHolder
import app.ui.binding.ConstraintImageBinding as ItemMainBannersHeaderBinding
import com.welteza.app.bet.R
import com.welteza.app.model.Link

class MainBannersHeaderItem(
    val id: String,
    val link: Link?,
    val text: String,
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is MainBannersHeaderItem
                && otherItem.id == id
                && otherItem.link == link
                && otherItem.text == text
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MainBannersHeaderItem
                && otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_header, parent, false)
        // Id of the child view whose lookup failed, reported in the exception below
        var missingId = R.id.chevron_image_view
        val chevronImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chevron_image_view)
        if (chevronImageView != null) {
            // The root is cast only after the chevron is found, and the same root layout is passed
            // for two of the binding's arguments.
            val root = view as ConstraintLayout
            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
            if (titleTextView != null) {
                return ItemMainBannersHeaderBinding(chevronImageView, titleTextView, root, root)
            }
            // This is reached only when the chevron was found but the title was not, so the error
            // names title_text_view instead of chevron_image_view.
            missingId = R.id.title_text_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast throws ClassCastException unless the binding came from inflateBinding of this
        // item.
        binding as ItemMainBannersHeaderBinding
        return NavLinkHolder(binding)
    }
}
