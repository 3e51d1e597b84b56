/*
 * Wraps one LCMessage as a queue notice row, built from item_lc_message_queue. isSameItem matches
 * by message equality and isContentSame by localId. inflateBinding requires a Lottie animation
 * view, a message text view and a title text view, but keeps only the message text and the root in
 * a TextIconBinding2. createBindingViewHolder passes that binding to a QueueMessageHolder.
 */
package app.livechat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.livechat.holders.QueueMessageHolder
import app.ui.binding.TextIconBinding2
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding

class QueueMessageItem(
    val message: LCMessage
) : ViewBindingItem<ViewBinding>() {

    /**
     * Matches only another QueueMessageItem whose message is equal to this one.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is QueueMessageItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when the two messages have the same localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is QueueMessageItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_queue, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.lottie_animation_view
        // The animation view is only checked for presence; it is not passed to the binding.
        if ((ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
            missingId = R.id.message_text_view
            val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
            if (messageTextView != null) {
                val rootLayout = view as ConstraintLayout
                // The title view is required but not stored, and missingId is not moved to
                // title_text_view before this check.
                if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                    return TextIconBinding2(messageTextView, rootLayout)
                }
                // missingId is set only after the title check fails, so the error still names
                // title_text_view. Example: if the animation and message views are found but the
                // title is absent, the message names title_text_view.
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast holds for the TextIconBinding2 built by inflateBinding.
        return QueueMessageHolder(binding as TextIconBinding2)
    }
}
