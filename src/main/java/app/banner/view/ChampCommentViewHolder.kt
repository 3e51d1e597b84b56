/*
 * Shows a CommentItem's comment text in a single TextView, taking the newer item from payloads
 * when one is stored there.
 */
package app.banner.view

import android.view.View
import android.widget.TextView
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import com.welteza.app.bet.R
import app.settings.items.CommentItem
import app.util.setTextIfChanged

class ChampCommentViewHolder(view: View) : FlexibleViewHolder<CommentItem>(view) {

    val commentView: TextView = itemView.findViewById(R.id.champ_comment)

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = (payloads[item.className()] as? CommentItem) ?: (item as CommentItem)
        // The text is set only when it differs, which avoids extra work on repeated binds.
        commentView.setTextIfChanged(newItem.commentText)
    }
}
