/*
 * Shows a header row. It inflates item_choose_support_header, checks that a description, an
 * animation view and a title exist, and keeps only the root in a ConstraintRootBinding.
 * createBindingViewHolder passes that binding to RalriVikHeaderViewHolder. Neither comparison
 * method is overridden here.
 */
package app.ralrivik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.ui.binding.ConstraintRootBinding

class RalriVikHeaderItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_choose_support_header, parent, false)
        // Tracks the required child view that is checked next, for the error message.
        var missingId = R.id.description_text_view
        if ((ViewBindings.findChildViewById(view, R.id.description_text_view) as AppCompatTextView?) != null) {
            missingId = R.id.lottie_animation_view
            if ((ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
                // The root is cast before the title lookup, so a root of the wrong type throws
                // ClassCastException ahead of the title check.
                val root = view as ConstraintLayout
                if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                    return ConstraintRootBinding(root)
                }
                // Set only after the title lookup fails, so the message below names
                // title_text_view.
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The return type is narrowed to RalriVikHeaderItem. The cast accepts only the
     * ConstraintRootBinding built above.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out RalriVikHeaderItem, out ViewBinding> {
        return RalriVikHeaderViewHolder(binding as ConstraintRootBinding)
    }
}
