/*
 * Describes a header row with two text labels, and those labels act as both its identity and its
 * content. inflateBinding inflates the type 3 header layout and checks that the background, both
 * labels and two barriers are present. It wraps the background and labels in a
 * ViewTextPairBinding, which createBindingViewHolder passes to a PairTextViewHolder.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.PairTextViewHolder
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import app.ui.binding.ViewTextPairBinding

class StakeDoubleType3HeaderItem(
    val label1: String,
    val label2: String,
) : ViewBindingItem<ViewTextPairBinding>() {
    /**
     * Changing either label makes a different item, because identity needs both labels to be
     * equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType3HeaderItem && return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    /**
     * Same test as isSameItem, so headers matched as the same item always have the same content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType3HeaderItem && return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTextPairBinding {
        val view = inflater.inflate(R.layout.item_stake_double_type_3_header, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.background_view
        // missingId tracks the id being looked up, so the exception below names the first absent
        // view.
        val backgroundView = ViewBindings.findChildViewById<View>(view, R.id.background_view)
        if (backgroundView != null) {
            missingId = R.id.bottom_barrier
            // The bottom barrier must exist but is not passed into the binding.
            if (ViewBindings.findChildViewById(view, R.id.bottom_barrier) as Barrier? != null) {
                missingId = R.id.label_1_text_view
                val label1TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_1_text_view)
                if (label1TextView != null) {
                    missingId = R.id.label_2_text_view
                    val label2TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_2_text_view)
                    if (label2TextView != null) {
                        // Assumes a ConstraintLayout root. Any other root throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        // top_barrier is checked last. missingId is set only after this check
                        // fails, which still reaches the throw with the right id.
                        if (ViewBindings.findChildViewById(view, R.id.top_barrier) as Barrier? != null) {
                            return ViewTextPairBinding(root, backgroundView, label1TextView, label2TextView)
                        }
                        missingId = R.id.top_barrier
                    }
                }
            }
        }
        // The full resource name goes into the message so the missing view is named rather than
        // numbered.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewTextPairBinding): FlexibleBindingViewHolder<*, *> {
        return PairTextViewHolder(binding)
    }
}
