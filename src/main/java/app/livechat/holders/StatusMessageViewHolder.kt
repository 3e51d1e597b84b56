/*
 * Binds a customer chat message row: the date subtitle, the linkified text, the spacing within a
 * group and a delivery-state icon. bind stores the message and the callbacks on the holder. The
 * click and long-click handlers, installed once in init, read those fields when they fire, so they
 * act on the most recently bound row. Tapping the header does something only when that message is
 * in the ERROR state.
 */
package app.livechat.holders

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.welteza.app.bet.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.CustomerTextItem
import app.livechat.LiveChatCallbacks
import app.ui.binding.CardItemBinding
import app.util.AndroidUtils
import app.util.DateFormats
import app.util.itemContext
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import java.text.SimpleDateFormat
import java.util.HashMap

class StatusMessageViewHolder(binding: CardItemBinding) : FlexibleBindingViewHolder<CustomerTextItem, CardItemBinding>(binding) {

    var lastMessage: LCMessage? = null
    var listener: LiveChatCallbacks? = null

    /**
     * Computed once per holder, on first use.
     */
    val thinSpaceSize: Int by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.thinSpace) }
    val smallSpaceSize: Int by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.smallSpace) }
    /**
     * Uses the default color of accent_red_2_light, or white when that color state list comes back
     * null.
     */
    val errorColorFilter: PorterDuffColorFilter by lazy {
        PorterDuffColorFilter(
            AndroidUtils.getColorStateList(itemContext, R.color.accent_red_2_light)?.defaultColor
                ?: Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
    }
    val defaultColorFilter: PorterDuffColorFilter = PorterDuffColorFilter(
        Color.WHITE,
        PorterDuff.Mode.SRC_ATOP
    )
    val dateFormat: SimpleDateFormat = DateFormats.createDateTimeFormat()
    val linkify: CustomLinkify = KoinHelper.customLinkify

    init {
        // Before the first bind, lastMessage and listener are null and the tap is ignored; a
        // failed message is handed back to onMessageReceived.
        binding.headerLayout.setOnClickAction {
            lastMessage?.let { lastMessage ->
                listener?.let { callbacks ->
                    if (lastMessage.state == LCMessageState.ERROR) {
                        callbacks.onMessageReceived(lastMessage)
                    }
                }
            }
        }

        // The listener keeps this holder rather than a captured value, so it reads the listener
        // set by the latest bind.
        binding.headerLayout.setOnLongClickListener(CopyTextOnLongClickListener(this, binding))
    }

    override fun bind(uncastedItem: FlexibleItem, uncastedRelatedItem: Any?, receivedItems: HashMap<Any?, Any?>) {
        val castedItem = uncastedItem as CustomerTextItem
        // an updated item from the payloads takes precedence
        val item = receivedItems[castedItem.className] as? CustomerTextItem ?: castedItem
        lastMessage = item.message
        listener = uncastedRelatedItem as? LiveChatCallbacks

        with(binding) {
            subtitleView.setTextIfChanged(item.message.localDate.forUI(dateFormat))

            // Assumes the message type is LCMessageType.Message; any other type makes this cast
            // throw.
            val text = (item.message.type as LCMessageType.Message).text
            titleView.setTextIfChanged(
                linkify.addLinks(
                    text,
                    -1,
                    listener
                )
            )

            // The first message in a group gets smallSpace above it, and the messages after it get
            // the tighter thinSpace.
            bodyLayout.setTopMargin(
                if (item.message.isItFirstInGroup) smallSpaceSize else thinSpaceSize
            )
            // Every branch sets both the image and the filter, so a recycled holder does not keep
            // the red tint from an earlier ERROR row. For example, DELIVERING after ERROR shows
            // the clock in white.
            when (item.message.state) {
                LCMessageState.WAITING_FOR_DELIVERING,
                LCMessageState.DELIVERING -> {
                    iconView.setImageResource(R.drawable.ic_clock)
                    iconView.setColorFilterIfChanged(defaultColorFilter)
                }
                LCMessageState.DELIVERED_NOT_READ -> {
                    iconView.setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    iconView.setColorFilterIfChanged(defaultColorFilter)
                }
                LCMessageState.DELIVERED_READ -> {
                    iconView.setImageResource(R.drawable.ic_done_all)
                    iconView.setColorFilterIfChanged(defaultColorFilter)
                }
                LCMessageState.ERROR -> {
                    iconView.setImageResource(R.drawable.ic_info_circle)
                    iconView.setColorFilterIfChanged(errorColorFilter)
                }
            }
        }
    }
}
