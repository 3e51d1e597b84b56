/*
 * Describes a row that shows a fixed comment string. It is inflated from R.layout.item_coment and
 * bound by ChampCommentViewHolder.
 */
package app.settings.items

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import app.banner.view.ChampCommentViewHolder
import com.welteza.app.bet.R

class CommentItem(val commentText: String) : FlexibleItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_coment
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ChampCommentViewHolder(view)
    }

    /**
     * Identity and content both reduce to equal commentText. Two rows with the same text therefore
     * match in both checks, and the diff cannot tell them apart.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CommentItem) {
            otherItem.commentText == commentText
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CommentItem) {
            otherItem.commentText == commentText
        } else {
            false
        }
    }
}
