/*
 * Wraps a DalvaZaLeader together with a highlight flag as a list row. inflateBinding inflates
 * item_best_express, checks five required children in order and builds a TextsViewBinding, which
 * createBindingViewHolder gives to LeaderViewHolder. Identity for diffing is the leader's number,
 * while full sameness also needs an equal leader and the same highlight state. If the layout lacks
 * a child, inflation stops with a NullPointerException naming it.
 */
package app.pelbevo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.ui.binding.TextsViewBinding
import dalvaza.ui.LeaderViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.DalvaZaLeader

class DalvaZaLeaderItem(
    val leader: DalvaZaLeader,
    val isHighlighted: Boolean,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Rows for equal leaders still differ here when only one of them is highlighted, so toggling
     * the highlight alone makes the rows unequal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaLeaderItem
                && otherItem.leader == leader
                && otherItem.isHighlighted == isHighlighted
    }

    /**
     * Uses only the leader's number. For instance, two rows both for number 3 pass this check even
     * when their login, prize or highlight differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaLeaderItem
                && otherItem.leader.number == leader.number
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_best_express, parent, false)
        // Tracks the required child view that is checked next, for the error message.
        var missingId = R.id.coefficient_text_view
        val coefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.coefficient_text_view)
        if (coefficientTextView != null) {
            missingId = R.id.divider_view
            val dividerView: View? = ViewBindings.findChildViewById<View>(view, R.id.divider_view)
            if (dividerView != null) {
                missingId = R.id.login_text_view
                val loginTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.login_text_view)
                if (loginTextView != null) {
                    missingId = R.id.number_text_view
                    val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_text_view)
                    if (numberTextView != null) {
                        missingId = R.id.prize_text_view
                        val prizeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.prize_text_view)
                        if (prizeTextView != null) {
                            // This cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout. The root fills both the first and the last slot of
                            // the binding.
                            val root = view as ConstraintLayout
                            return TextsViewBinding(
                                root,
                                coefficientTextView,
                                dividerView,
                                loginTextView,
                                numberTextView,
                                prizeTextView,
                                root
                            )
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, with missingId still pointing at that view. For
        // example, a missing prize view yields a message containing prize_text_view's resource
        // name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out FlexibleItem, out ViewBinding> {
        // The binding must be the TextsViewBinding built above, or the cast throws
        // ClassCastException.
        return LeaderViewHolder(binding as TextsViewBinding)
    }
}
