/*
 * Binds an agent chat message row: a timestamp, the linkified message text in the theme accent
 * color, and an initial letter shown only when the message asks for an avatar. Callbacks come from
 * the related item passed to bind. A long-click handler is attached once, in init, to the second
 * row.
 */
package app.livechat.holders

import com.welteza.app.bet.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCMessageType
import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.AgentTextItem
import app.livechat.LiveChatCallbacks
import app.ui.binding.TextRowBinding2
import app.util.AndroidUtils
import app.util.DateFormats
import app.util.itemContext
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.profile.header.NavCmdEvents
import java.text.SimpleDateFormat
import java.util.HashMap

class TextMessageViewHolder(binding: TextRowBinding2) : FlexibleBindingViewHolder<AgentTextItem, TextRowBinding2>(binding) {

    var listener: LiveChatCallbacks? = null
    val dateFormat: SimpleDateFormat = DateFormats.createDateTimeFormat()
    val linkify: CustomLinkify = KoinHelper.customLinkify

    init {
        binding.secondRow.setOnLongClickListener(CopyOnLongClickListener(this, binding))
    }

    override fun bind(uncastedItem: FlexibleItem, uncastedRelatedItem: Any?, receivedItems: HashMap<Any?, Any?>) {
        val castedItem = uncastedItem as AgentTextItem
        // an updated item from the payloads takes precedence
        val item = receivedItems[castedItem.className] as? AgentTextItem ?: castedItem

        // Stays null when the related item is not a LiveChatCallbacks.
        listener = uncastedRelatedItem as? LiveChatCallbacks

        with(binding) {
            subtitleText.setTextIfChanged(
                item.message.localDate.forUI(dateFormat)
            )

            // Links take the theme colorAccent, and the same related item is passed to the
            // linkifier as NavCmdEvents, or null when it is not one.
            valueText.setTextIfChanged(
                linkify.addLinks(
                    (item.message.type as LCMessageType.Message).text,
                    AndroidUtils.resolveColorAttr(R.attr.colorAccent, itemContext),
                    uncastedRelatedItem as? NavCmdEvents
                )
            )

            // Shows the first character of the user's name, so "Support" gives "S"; a missing
            // user, a missing name or an empty name gives null.
            titleText.setTextIfChanged(item.message.user?.name?.firstOrNull()?.toString())
            titleText.setVisibleOrGone(item.message.needShowAvatar)
        }
    }
}
