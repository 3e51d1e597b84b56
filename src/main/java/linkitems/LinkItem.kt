/*
 * List item for a LinkModel found under a search query, inflated into an ImageTextBinding4 row and
 * held by a ResultItemViewHolder.
 */
package linkitems

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.ImageTextBinding4
import ui.holders2.ResultItemViewHolder
import com.welteza.app.model.LinkModel
import androidx.viewbinding.ViewBinding

class LinkItem(val query: String, val linkModel: LinkModel) :
    ViewBindingItem<ViewBinding>() {

    /**
     * Identity needs an equal model and query, while content sameness compares only model ids, so
     * an item with the same id but a changed query counts as the same content.
     */
    override fun isSameItem(otherItem: FlexibleItem) = otherItem is LinkItem &&
        otherItem.linkModel == linkModel && otherItem.query == query

    override fun isContentSame(otherItem: FlexibleItem) =
        otherItem is LinkItem && otherItem.linkModel.id == linkModel.id

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ImageTextBinding4.inflate(inflater, parent, false)

    /**
     * The cast holds because inflateBinding always returns an ImageTextBinding4.
     */
    override fun createBindingViewHolder(binding: ViewBinding) =
        ResultItemViewHolder(binding as ImageTextBinding4)

}
