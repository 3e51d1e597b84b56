/*
 * Defines the single shared header row of the tickets list. Inflation verifies that two attention
 * views exist and returns a binding that holds only the ConstraintLayout root. A spacer view
 * holder then wraps that binding. If either view is absent, inflation throws with that view's
 * resource name.
 */
package app.ui.myTickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import viewholders.SpacerViewHolder
import com.welteza.app.bet.R
import app.ui.binding.ConstraintRootBinding2

object HeaderTicketsDelegate : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(
            R.layout.item_my_tickets_header,
            parent, false
        )
        // Look up the required child views; the first missing one is reported by its id
        var missingId = R.id.attention_image_view
        // Both views are only checked for presence, and neither is stored. missingId moves to the
        // second id before its lookup, so the throw names whichever check failed.
        if ((ViewBindings.findChildViewById(view, R.id.attention_image_view) as AppCompatTextView?) != null) {
            missingId = R.id.attention_text_view
            if ((ViewBindings.findChildViewById(view, R.id.attention_text_view) as AppCompatTextView?) != null) {
                val layout = view as ConstraintLayout
                return ConstraintRootBinding2(layout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast assumes the ConstraintRootBinding2 produced by inflateBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SpacerViewHolder(binding as ConstraintRootBinding2)
    }
}
