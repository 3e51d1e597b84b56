/*
 * A singleton row shown when no match filters apply. It inflates item_match_no_filters, checks
 * that a Lottie animation, message, reset button and title exist, and builds a LabelBinding from
 * the reset button and the ConstraintLayout root. The binding is then wrapped in a
 * MatchFooterHolder. No identity or content comparison is overridden here.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.banner.view.MatchFooterHolder
import app.ui.binding.LabelBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R

object MatchNoFiltersItem : ViewBindingItem<LabelBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): LabelBinding {
        val view = inflater.inflate(R.layout.item_match_no_filters, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.lottie_animation_view
        // missingId is advanced before each check, so the exception names the first id for which
        // ViewBindings.findChildViewById returns null.
        if (ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
            missingId = R.id.message_text_view
            if (ViewBindings.findChildViewById(view, R.id.message_text_view) as AppCompatTextView? != null) {
                missingId = R.id.reset_button
                val resetButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reset_button)
                if (resetButton != null) {
                    // The root cast happens before the title check, so a non-ConstraintLayout root
                    // throws ClassCastException even when the title is absent.
                    val layout = view as ConstraintLayout
                    // Here missingId is set only after a failed check, unlike the earlier steps,
                    // but it still ends up naming title_text_view when that lookup returns null.
                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                        // Only the reset button and the root go into the binding; the animation,
                        // message and title are checked for presence and not kept.
                        return LabelBinding(resetButton, layout)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: LabelBinding): FlexibleBindingViewHolder<*, *> {
        return MatchFooterHolder(binding)
    }
}
