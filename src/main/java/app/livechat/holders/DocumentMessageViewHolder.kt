/*
 * Binds a live-chat document message into a framed row, showing its local time, document name and
 * MIME type, with a status icon. A spacing rule sets the row's top margin from whether the message
 * starts a group. The click handler set up in init reads the message and listener that the latest
 * bind stored, so a tap before any bind does nothing. A replacement item in the payloads map,
 * keyed by the item's class name, takes precedence over the item passed in.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.livechat.LiveChatCallbacks
import app.livechat.items.CustomerDocumentItem
import app.ui.binding.FrameContentBinding
import app.util.AndroidUtils
import app.util.DateFormats
import app.util.itemContext
import app.util.setClickableIfChanged
import app.util.setColorFilterIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTopMargin
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType

class DocumentMessageViewHolder(binding: FrameContentBinding) :
        FlexibleBindingViewHolder<app.livechat.items.CustomerDocumentItem, FrameContentBinding>(binding) {

    /**
     * Set on each bind and read by the click handler; stays null until the first bind.
     */
    private var message: LCMessage? = null
    /**
     * Both spacing sizes are resolved from resources on first use and then kept for the life of
     * the holder.
     */
    private val thinSpaceSize by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.thinSpace) }
    private val smallSpaceSize by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.smallSpace) }
    /**
     * Red tint used only for the ERROR state; falls back to white when the colour state list
     * lookup returns null.
     */
    private val errorColorFilterProvider by lazy {
        val color = AndroidUtils.getColorStateList(itemContext, R.color.accent_red_2_light)?.defaultColor
                ?: Color.WHITE
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    /**
     * White tint shared by every non-error state.
     */
    private val neutralFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
    /**
     * Taken from the bind payload; null when the payload is not a LiveChatCallbacks, and then taps
     * are ignored.
     */
    private var listener: LiveChatCallbacks? = null

    private val dateFormat = DateFormats.createTimeOnlyFormat()

    init {
        binding.container.run {
            setEnabledIfChanged(true)
            setClickableIfChanged(true)
            setOnClickAction {
                message?.let { message ->
                    val state = message.state
                    // This cast throws if the message type is not a Document; bind makes the same
                    // assumption.
                    val url = (message.type as LCMessageType.Document).url
                    listener?.let { listener ->
                        when (state) {
                            LCMessageState.WAITING_FOR_DELIVERING,
                            LCMessageState.DELIVERING,
                            LCMessageState.DELIVERED_NOT_READ,
                            LCMessageState.DELIVERED_READ -> {
                                listener.onTextMessage(url)
                            }
                            LCMessageState.ERROR -> {
                                listener.onMessageReceived(message)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as CustomerDocumentItem
        // A payloads entry replaces the item only when it is a CustomerDocumentItem; a missing
        // entry or any other value keeps the passed item.
        val item: app.livechat.items.CustomerDocumentItem = payloads[item.className]?.let {
            if (it is app.livechat.items.CustomerDocumentItem) {
                it
            } else {
                null
            }
        } ?: item

        val message = item.message
        this.message = message
        // Reassigned on every bind, so a bind without callbacks clears any listener left from an
        // earlier bind.
        listener = payload as? LiveChatCallbacks
        val document = message.type as LCMessageType.Document
        //bind
        binding.footerText.setTextIfChanged(message.localDate.forUI(dateFormat))
        binding.subtitleText.setTextIfChanged(document.name)
        binding.titleText.setTextIfChanged(document.mimeType)

        // The first message of a group gets the larger smallSpace gap, and later ones get
        // thinSpace.
        binding.contentFrame.setTopMargin(
                (if (message.isItFirstInGroup) smallSpaceSize else thinSpaceSize))
        binding.run {
            // Each state picks its icon. Only ERROR switches to the red filter, so a recycled row
            // moving out of ERROR is tinted back to white.
            when (message.state) {
                LCMessageState.WAITING_FOR_DELIVERING, LCMessageState.DELIVERING -> {
                    iconImage.setImageResource(R.drawable.ic_clock)
                    iconImage.setColorFilterIfChanged(neutralFilter)
                }
                LCMessageState.DELIVERED_NOT_READ -> {
                    iconImage.setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    iconImage.setColorFilterIfChanged(neutralFilter)
                }
                LCMessageState.DELIVERED_READ -> {
                    iconImage.setImageResource(R.drawable.ic_done_all)
                    iconImage.setColorFilterIfChanged(neutralFilter)
                }
                LCMessageState.ERROR -> {
                    iconImage.setImageResource(R.drawable.ic_info_circle)
                    iconImage.setColorFilterIfChanged(errorColorFilterProvider)
                }
            }
        }
    }
}
