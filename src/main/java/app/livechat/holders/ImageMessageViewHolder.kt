/*
 * Binds an agent image message. It fits the image into a bounded box that keeps its aspect ratio
 * and sizes the image view and its container to match. It then clears the old drawable and
 * registers an ImageLayoutChangeListener that starts the Glide load once layout reaches that size.
 * A time label and the first character of the sender's name appear beside the image, and the name
 * only on the last message of a group. Tapping the image passes its URL to onLinkOpened.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.LiveChatCallbacks
import app.livechat.items.AgentImageItem
import app.ui.binding.ConstraintTwoTextBinding
import app.util.DateFormats
import app.util.itemContext
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessageType
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ImageMessageViewHolder(binding: ConstraintTwoTextBinding) :
        FlexibleBindingViewHolder<AgentImageItem, ConstraintTwoTextBinding>(binding) {

    private val marginSize by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.livechatImageMargin) }
    private val maxWidth by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxWidth) }
    private val maxHeight by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.livechatImageMaxHeight) }


    private val dateFormat = DateFormats.createTimeOnlyFormat()
    /**
     * Not private, because ImageLayoutChangeListener applies it when it loads.
     */
    val imageTransition = DrawableTransitionOptions.withCrossFade()
    /**
     * Fits the image inside the view, then rounds its corners with a smallSpace radius.
     */
    val imageTransform by lazy {
        RequestOptions().transform(FitCenter(),
                RoundedCorners(
                        itemContext.resources.getDimensionPixelSize(R.dimen.smallSpace)
                ))
    }

    private var listener: LiveChatCallbacks? = null
    private var document: LCMessageType.Document? = null
    /**
     * Kept so the next bind can detach it; otherwise a stale listener could load the previous
     * document into a recycled view.
     */
    private var layoutChangeListener: ImageLayoutChangeListener? = null

    init {
        binding.secondContainer.run {
            // The container is made non-clickable so that taps are handled by the image view
            // alone.
            setEnabledIfChanged(false)
            setClickableIfChanged(false)
        }
        binding.iconImage.run {
            setEnabledIfChanged(true)
            setClickableIfChanged(true)
            setOnClickAction {
                document?.let {
                    // Uses the document from the latest bind; nothing happens before the first
                    // bind.
                    listener?.onLinkOpened(it.url)
                }
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as AgentImageItem
        val item: AgentImageItem = payloads[item.className]?.let {
            if (it is AgentImageItem) {
                it
            } else {
                null
            }
        } ?: item
        val document = item.message.type as LCMessageType.Document
        this.document = document
        listener = payload as? LiveChatCallbacks
        // New refs are made on each bind, so the listener created below sees only this bind's
        // size.
        val width = Ref.IntRef()
        // The image is fitted into maxWidth x maxHeight with its aspect ratio kept. For example,
        // with a 600x400 box and a 1000x2000 image, height becomes 1200, is capped to 400, and
        // width becomes 200. If width and height are both zero the whole box is used.
        width.element = maxWidth
        val height = Ref.IntRef()
        // With a zero width and nonzero height, the ratio is infinite and roundToInt gives
        // Int.MAX_VALUE. That is then capped to maxHeight, and width becomes 0. A zero height with
        // nonzero width leaves height 0 and width maxWidth.
        height.element = if (document.width == 0 && document.height == 0) maxHeight
        else (width.element * (document.height / document.width.toFloat())).roundToInt()
        if (height.element > maxHeight) {
            height.element = maxHeight
            width.element = (height.element * (document.width / document.height.toFloat())).roundToInt()
        }
        //image
        binding.iconImage.layoutParams = binding.iconImage.layoutParams.apply {
            this.width = width.element
            this.height = height.element
        }
        binding.secondContainer.layoutParams = binding.secondContainer.layoutParams.apply {
            // The container is marginSize larger in each direction. For example, a 200x400 image
            // with a 16 px margin gives a 216x416 container.
            this.width = width.element + marginSize
            this.height = height.element + marginSize
        }
        //bind
        binding.iconImage.setImageDrawable(null)
        // The previous listener is replaced on every bind. Loading waits until the view has its
        // computed size.
        layoutChangeListener?.let { binding.iconImage.removeOnLayoutChangeListener(it) }
        val newListener = ImageLayoutChangeListener(width, height, this, document)
        layoutChangeListener = newListener
        binding.iconImage.addOnLayoutChangeListener(newListener)
        //bind
        val message = item.message
        binding.subtitleText.setTextIfChanged(message.localDate.forUI(dateFormat))
        // Shows the first character of the sender's name, or null when the user or name is missing
        // or empty.
        binding.titleText.setTextIfChanged(message.user?.name?.getOrNull(0)?.toString())
        // The name label shows only on the last message of a group and is gone otherwise.
        binding.titleText.setVisibleOrGone(message.isItLastInGroup)
    }
}
