/*
 * Binds a document attachment row in the live chat list and turns taps on its views into
 * LiveChatCallbacks calls. Click handlers are set once in init and read the attachment and
 * listener fields, which bind replaces on each rebind, so a recycled holder acts on its latest
 * item. The upload state controls both which views bind shows and what a tap does: a progress bar
 * while uploading, an action icon on error that passes the attachment to onAttachmentAdded, and
 * neither once uploaded.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.LiveChatCallbacks
import app.livechat.items.AttachmentDocumentItem
import app.ui.binding.ProfileHeaderBinding2
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.livechat.LCAttachment

class AttachmentViewHolder(
    binding: ProfileHeaderBinding2
) : FlexibleBindingViewHolder<AttachmentDocumentItem, ProfileHeaderBinding2>(binding) {

    /**
     * Null until the first bind; every click handler checks it, so taps before binding do nothing.
     */
    var attachment: LCAttachment? = null
    var listener: LiveChatCallbacks? = null

    init {
        binding.icon.setOnClickAction {
            // open attachment
            attachment?.let { attachment ->
                listener?.onAttachmentOpened(attachment)
            }
        }

        // The divider click only forwards a url, so it does something only for an Uploaded
        // attachment.
        binding.divider.setOnClickAction {
            attachment?.let { doc ->
                listener?.apply {
                    when (val state = doc.state) {
                        is LCAttachment.State.Uploading -> {}
                        is LCAttachment.State.Error -> { /* do nothing*/
                        }
                        is LCAttachment.State.Uploaded -> onTextMessage(state.url)
                    }
                }
            }
        }

        binding.actionIcon.setOnClickAction {
            attachment?.let { doc ->
                listener?.apply {
                    // The action icon is shown only in the Error state, which is the only branch
                    // that calls back here.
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
        item as AttachmentDocumentItem
        // An updated item of the same class, stored in payloads under its class name, takes
        // precedence over the bound item; otherwise the item itself is used.
        val attachmentDocItem = payloads[item.className()] as? AttachmentDocumentItem ?: item

        attachment = attachmentDocItem.attachment
        // A payload that isn't LiveChatCallbacks clears the listener, which turns every tap into a
        // no-op.
        listener = payload as? LiveChatCallbacks

        binding.subtitleText.setTextIfChanged(attachmentDocItem.attachment.name)
        binding.titleText.setTextIfChanged(attachmentDocItem.attachment.mimeType)

        // Each branch sets all three views, so no visibility left over from an earlier item
        // survives recycling.
        when (val state = attachmentDocItem.attachment.state) {
            is LCAttachment.State.Uploading -> {
                setVisibleOrGone(binding.bottomDivider, true)
                setVisibleOrGone(binding.progressBar, true)
                setVisibleOrGone(binding.actionIcon, false)
            }
            is LCAttachment.State.Error -> {
                setVisibleOrGone(binding.bottomDivider, true)
                setVisibleOrGone(binding.progressBar, false)
                setVisibleOrGone(binding.actionIcon, true)
            }
            is LCAttachment.State.Uploaded -> {
                setVisibleOrGone(binding.bottomDivider, false)
                setVisibleOrGone(binding.progressBar, false)
                setVisibleOrGone(binding.actionIcon, false)
            }
        }

    }
}
