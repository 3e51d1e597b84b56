/*
 * Binds an image attachment row. It loads the file as a center-cropped, rounded thumbnail and
 * shows upload progress or an error action based on the attachment's state. Taps on three icons
 * are handled: iconOne opens the attachment, iconThree (the thumbnail) opens its url once
 * uploaded, and iconTwo passes the attachment to onAttachmentAdded on error. The handlers are set
 * once in init and read the attachment and listener fields that each bind replaces.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.LiveChatCallbacks
import app.livechat.items.AttachmentImageItem
import app.ui.binding.IconRowBinding
import app.util.itemContext
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCAttachment

class ImageAttachmentViewHolder(
    binding: IconRowBinding
) : FlexibleBindingViewHolder<AttachmentImageItem, IconRowBinding>(binding) {

    var attachment: LCAttachment? = null
    var listener: LiveChatCallbacks? = null

    /**
     * Lazy because it reads resources through itemContext, and that happens only on first use.
     * Cropping runs before rounding, so the corners are cut on the final thumbnail shape, with the
     * radius taken from R.dimen.thinSpace.
     */
    private val imageTransform: RequestOptions by lazy {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(itemContext.resources.getDimensionPixelSize(R.dimen.thinSpace))
        )
    }

    init {
        binding.iconOne.setOnClickAction {
            // open attachment
            attachment?.let { attachment ->
                listener?.onAttachmentOpened(attachment)
            }
        }

        binding.iconThree.setOnClickAction {
            attachment?.let { doc ->
                listener?.apply {
                    // Only an Uploaded attachment has a url to open; taps while uploading or after
                    // an error are ignored.
                    when (val state = doc.state) {
                        is LCAttachment.State.Uploading -> {}
                        is LCAttachment.State.Error -> { /* do nothing*/
                        }
                        is LCAttachment.State.Uploaded -> onLinkOpened(state.url)
                    }
                }
            }
        }

        binding.iconTwo.setOnClickAction {
            attachment?.let { doc ->
                listener?.apply {
                    // iconTwo is visible only in the Error state, the one branch that calls back.
                    when (val state = doc.state) {
                        is LCAttachment.State.Uploading -> {}
                        is LCAttachment.State.Error -> onAttachmentAdded(doc)
                        is LCAttachment.State.Uploaded -> {}
                    }
                }
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as AttachmentImageItem
        // An updated item of the same class, found in payloads under its class name, takes
        // precedence over the bound item.
        val attachmentImgItem = payloads[item.className()] as? AttachmentImageItem ?: item

        attachment = attachmentImgItem.attachment
        // A payload that isn't LiveChatCallbacks clears the listener, so every tap is ignored.
        listener = payload as? LiveChatCallbacks

        // Glide.with(view) ties the load to that view, and into replaces whatever image an earlier
        // bind of this recycled holder requested.
        Glide.with(binding.iconThree).load(attachmentImgItem.attachment.file)
            .apply(imageTransform)
            .into(binding.iconThree)

        // Each state sets the divider, the progress bar and iconTwo, so visibility from a previous
        // item never carries over.
        when (val state = attachmentImgItem.attachment.state) {
            is LCAttachment.State.Uploading -> {
                setVisibleOrGone(binding.divider, true)
                setVisibleOrGone(binding.progressBar, true)
                setVisibleOrGone(binding.iconTwo, false)
            }
            is LCAttachment.State.Error -> {
                setVisibleOrGone(binding.divider, true)
                setVisibleOrGone(binding.progressBar, false)
                setVisibleOrGone(binding.iconTwo, true)
            }
            is LCAttachment.State.Uploaded -> {
                setVisibleOrGone(binding.divider, false)
                setVisibleOrGone(binding.progressBar, false)
                setVisibleOrGone(binding.iconTwo, false)
            }
        }

    }
}
