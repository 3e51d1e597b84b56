/*
 * A singleton row showing an image. It inflates item_burger_menu_rb_logo, checks that the image
 * view exists and wraps the FrameLayout root in FrameBinding3. createBindingViewHolder then passes
 * that binding to a PlaceholderViewHolder.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.menu.holder.PlaceholderViewHolder
import app.ui.binding.FrameBinding3
import com.welteza.app.bet.R

object BurgerMenuRbLogoItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_burger_menu_rb_logo, parent, false)
        // The found view is discarded; the lookup only makes inflation throw a
        // NullPointerException when image_view is missing.
        view.findViewById<AppCompatImageView>(R.id.image_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_view)}")

        // The layout root must be a FrameLayout, or this cast throws.
        return (FrameBinding3((view as FrameLayout)))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return (PlaceholderViewHolder((binding as FrameBinding3)))
    }

}
