/*
 * Describes the list row for an empty tickets state, identified only by its kind value. Inflation
 * checks that the animation view and the title text view exist and wraps the root and title in a
 * binding for a simple text view holder. If either view is absent, it throws with that view's
 * resource name.
 */
package app.ui.myTickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import viewholders.SimpleTextViewHolder
import com.welteza.app.bet.R
import app.ui.binding.TextRowBinding

class EmptyTicketsDelegate(
    val kind: Int
): ViewBindingItem<ViewBinding>() {

    /**
     * Identity and content both compare only kind. Two delegates of the same kind are therefore
     * one unchanged row, and different kinds are different rows.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is EmptyTicketsDelegate) return false

        return otherItem.kind == this.kind
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is EmptyTicketsDelegate) return false

        return otherItem.kind == this.kind
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(
            R.layout.item_my_tickets_empty,
            parent, false
        )
        // Look up the required child views; the first missing one is reported by its id
        var missingId = R.id.lottie_animation_view
        // The animation view is only checked for presence and is not kept in the binding. If it is
        // missing, missingId still holds its id. If the title is missing, missingId is switched to
        // the title's id before falling through to the throw.
        if ((ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
            val layout = view as ConstraintLayout
            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
            if (titleTextView != null) {
                return TextRowBinding(layout, titleTextView)
            }
            missingId = R.id.title_text_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast assumes the TextRowBinding built by inflateBinding and fails for any other binding
     * type.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SimpleTextViewHolder(
            binding as TextRowBinding
        )
    }
}
