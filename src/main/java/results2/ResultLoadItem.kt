/*
 * Placeholder item for result rows that are still loading. It inflates item_result_load, checks
 * for a shimmer container and five child views, and wraps only the root card in CardBinding for
 * SportItemViewHolderFactory.
 */
package results2

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import app.ui.binding.CardBinding
import sportitem.SportItemViewHolderFactory

class ResultLoadItem : ViewBindingItem<ViewBinding>() {

    companion object {

        /**
         * One shared instance that callers can reuse instead of creating new placeholder items.
         */
        val instance = ResultLoadItem()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_result_load, parent, false)
        // Id of the first view that is missing from the layout
        var missingId = com.appsflyer.R.id.content
        // Each lookup that fails sets missingId in its else branch, so the exception names the
        // first absent view. For example, a layout that has view_1 and view_2 but lacks view_3
        // reports view_3. The child views are checked but not kept.
        if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ShimmerFrameLayout? != null) {
            // A root that is not a CardView throws ClassCastException instead of the missing-view
            // error.
            val cardView = view as CardView
            if (ViewBindings.findChildViewById<View>(view, R.id.view_1) != null) {
                if (ViewBindings.findChildViewById<View>(view, R.id.view_2) != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_4) != null) {
                            if (ViewBindings.findChildViewById<View>(view, R.id.view_5) != null) {
                                return CardBinding(cardView)
                            }
                            missingId = R.id.view_5
                        } else {
                            missingId = R.id.view_4
                        }
                    } else {
                        missingId = R.id.view_3
                    }
                } else {
                    missingId = R.id.view_2
                }
            } else {
                missingId = R.id.view_1
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // A binding not made by inflateBinding fails this cast.
        return SportItemViewHolderFactory(binding as CardBinding)
    }
}
