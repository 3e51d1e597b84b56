/*
 * Binds a chat message of the Document type into an image frame. `bind` stores the message and
 * callback, sizes the image view and its container, clears the old picture, and hands loading to
 * an `ImageLayoutListener` that reads `transition` and `roundedTransform` from this holder. It
 * then sets the time title, a top margin that depends on whether the message is first in its
 * group, and an icon for the delivery state. The image click set up in `init` acts on whatever
 * `bind` stored last, so before the first bind it does nothing.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.livechat.LiveChatCallbacks
import app.livechat.items.CustomerImageItem
import app.ui.binding.ImageTitleFrameBinding
import app.util.AndroidUtils
import app.util.DateFormats
import app.util.getItemContext
import app.util.setClickableIfChanged
import app.util.setColorFilterIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTopMargin
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlin.math.roundToInt

class DocumentMessageHolder(
    binding: ImageTitleFrameBinding
) : FlexibleBindingViewHolder<CustomerImageItem, ImageTitleFrameBinding>(binding) {

    private val imageMarginPx by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.livechatImageMargin) }
    private val maxWidthPx by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.livechatImageMaxWidth) }
    private val maxHeightPx by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.livechatImageMaxHeight) }
    private val thinSpacePx by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.thinSpace) }
    private val smallSpacePx by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.smallSpace) }

    /**
     * Tints with the default colour of the red accent state list, or with white if that list comes
     * back null.
     */
    private val errorColorFilter: PorterDuffColorFilter by lazy {
        val colorStateList = AndroidUtils.getColorStateList(getItemContext(), R.color.accent_red_2_light)
        val color = colorStateList?.defaultColor ?: Color.WHITE
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    private val defaultColorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
    /**
     * Public so `ImageLayoutListener` can apply it: the image is fitted to the view, then its
     * corners are rounded with a radius of the smallSpace dimension.
     */
    val roundedTransform: RequestOptions by lazy {
        RequestOptions()
            .transform(
                FitCenter(),
                RoundedCorners(getItemContext().resources.getDimensionPixelSize(R.dimen.smallSpace))
            )
    }
    /**
     * Each holder gets its own time-only format, used for the title under the image.
     */
    private val dateFormat: SimpleDateFormat = DateFormats.createTimeOnlyFormat()
    val transition: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()


    init {
        // The container is turned off for enabled and click state, so only the image view below
        // carries the click action.
        with(binding.contentLayout) {
            setEnabledIfChanged(false)
            setClickableIfChanged(false)
        }

        with(binding.imageView) {
            setEnabledIfChanged(true)
            setClickableIfChanged(true)
            setOnClickAction {
                // The message is null until the first bind, and the tap is then ignored.
                val msg = message ?: return@setOnClickAction

                val msgState = msg.state
                // Throws `ClassCastException` if the message is not a Document; `bind` makes the
                // same cast.
                val documentType = msg.type as LCMessageType.Document
                // Pending and delivered states open the document URL. `ERROR` passes the whole
                // message to `onMessageReceived`. With a null callback, neither case does
                // anything.
                when (msgState) {
                    LCMessageState.WAITING_FOR_DELIVERING,
                    LCMessageState.DELIVERING,
                    LCMessageState.DELIVERED_READ,
                    LCMessageState.DELIVERED_NOT_READ -> {
                        callback?.onLinkOpened(documentType.url)
                    }
                    LCMessageState.ERROR -> {
                        callback?.onMessageReceived(msg)
                    }
                }
            }
        }
    }


    private var message: LCMessage? = null
    private var callback: LiveChatCallbacks? = null
    override fun bind(item: FlexibleItem, extra: Any?, payloads: HashMap<Any?, Any?>) {
        item as CustomerImageItem
        // A payload stored under the item's class name takes the place of the item itself when it
        // is present.
        val imageItem = (payloads[item.className()] as? CustomerImageItem) ?: item

        message = imageItem.message
        callback = extra as? LiveChatCallbacks

        val msg = imageItem.message
        val documentType = msg.type as LCMessageType.Document

        // fit the image to the max width, then limit it to the max height keeping the aspect ratio
        var width = maxWidthPx
        // Example: with a max width of 600 and a 800x1200 document, the height is 600*1.5=900.
        // With a max height of 500, this is cut to 500 and the width becomes
        // round(500*800/1200)=333. A zero dimension makes the ratio infinite or NaN, and
        // `roundToInt` clamps infinity to `Int.MAX_VALUE` but throws on NaN.
        var height = (width * (documentType.height.toFloat() / documentType.width)).roundToInt()
        val maxHeight = maxHeightPx
        if (height > maxHeight) {
            height = maxHeight
            width = (height * (documentType.width.toFloat() / documentType.height)).roundToInt()
        }
        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.imageView.layoutParams = layoutParams

        // The container is one image margin larger than the image in each dimension, so 333x500
        // with a margin of 16 gives 349x516.
        val marginPx = imageMarginPx
        with(binding.contentLayout) {
            val lp = this.layoutParams
            lp.width = width + marginPx
            lp.height = height + marginPx
            this.layoutParams = lp
        }


        // A recycled holder may still show the previous image; clearing it keeps that image from
        // showing until the new load finishes.
        binding.imageView.setImageDrawable(null)
        // The listener starts the load only after a layout at exactly this width and height, then
        // removes itself.
        binding.imageView.addOnLayoutChangeListener(ImageLayoutListener(width, height, this, documentType))

        binding.titleView.setTextIfChanged(msg.localDate.forUI(dateFormat))

        // The first message of a group gets the larger smallSpace gap above it, and later ones get
        // thinSpace.
        binding.frameLayout.setTopMargin(
            if (msg.isItFirstInGroup) smallSpacePx else thinSpacePx
        )
        // Both pending states share the clock icon. Only `ERROR` switches to the red filter; every
        // other state resets the white one, so a reused view loses an old error tint.
        when (msg.state) {
            LCMessageState.WAITING_FOR_DELIVERING, LCMessageState.DELIVERING -> {
                with(binding.iconView) {
                    setImageResource(R.drawable.ic_clock)
                    setColorFilterIfChanged(defaultColorFilter)
                }
            }
            LCMessageState.DELIVERED_NOT_READ -> {
                with(binding.iconView) {
                    setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    setColorFilterIfChanged(defaultColorFilter)
                }
            }
            LCMessageState.DELIVERED_READ -> {
                with(binding.iconView) {
                    setImageResource(R.drawable.ic_done_all)
                    setColorFilterIfChanged(defaultColorFilter)
                }
            }
            LCMessageState.ERROR -> {
                with(binding.iconView) {
                    setImageResource(R.drawable.ic_info_circle)
                    setColorFilterIfChanged(errorColorFilter)
                }
            }
        }
    }
}
