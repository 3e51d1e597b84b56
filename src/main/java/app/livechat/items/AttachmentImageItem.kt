/*
 * Supplies a chat row for an image attachment. It inflates item_lc_attachment_image into an
 * IconRowBinding and wraps the binding in an ImageAttachmentViewHolder.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.ImageAttachmentViewHolder
import app.ui.binding.IconRowBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCAttachment

class AttachmentImageItem(val attachment: LCAttachment): ViewBindingItem<IconRowBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): IconRowBinding {
        val view = inflater.inflate(R.layout.item_lc_attachment_image, parent, false)
        return IconRowBinding.bind(view)
    }

    override fun createBindingViewHolder(binding: IconRowBinding): FlexibleBindingViewHolder<*, *> {
        return ImageAttachmentViewHolder(binding)
    }

    /**
     * Matches only another AttachmentImageItem with an equal attachment. An AttachmentDocumentItem
     * holding the same attachment still returns false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AttachmentImageItem -> {
                otherItem.attachment == this.attachment
            }
            else -> false
        }
    }

    /**
     * Content equality rests on the attachment name alone, so a changed attachment that keeps its
     * name counts as unchanged content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AttachmentImageItem -> {
                otherItem.attachment.name == this.attachment.name
            }
            else -> false
        }
    }
}
