/*
 * Supplies a chat row for a document attachment. It inflates item_lc_attachment_document into a
 * ProfileHeaderBinding2 and hands the binding to an AttachmentViewHolder.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.AttachmentViewHolder
import app.ui.binding.ProfileHeaderBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCAttachment

class AttachmentDocumentItem(val attachment: LCAttachment): ViewBindingItem<ProfileHeaderBinding2>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProfileHeaderBinding2 {
        val view = inflater.inflate(R.layout.item_lc_attachment_document, parent, false)
        return ProfileHeaderBinding2.bind(view)
    }

    override fun createBindingViewHolder(binding: ProfileHeaderBinding2): FlexibleBindingViewHolder<*, *> {
        return AttachmentViewHolder(binding)
    }

    /**
     * Identity uses the equals method of LCAttachment, while the content check below looks only at
     * the name.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AttachmentDocumentItem -> {
                otherItem.attachment == this.attachment
            }
            else -> false
        }
    }

    /**
     * For example, two items whose attachments differ but share the name "a.pdf" fail isSameItem
     * yet pass this check. An item of any other type always fails.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AttachmentDocumentItem -> {
                otherItem.attachment.name == this.attachment.name
            }
            else -> false
        }
    }
}
