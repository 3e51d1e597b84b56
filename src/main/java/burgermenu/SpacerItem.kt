/*
 * An adapter row that adds empty space sized by dimension resources, with the width defaulting to
 * R.dimen.zeroSpace.
 */
package burgermenu

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.viewbinding.ViewBinding
import binding.ItemSpacerBinding
import com.welteza.app.bet.R
import app.menu.holder.SpaceViewHolder

data class SpacerItem(
    val id: Int,
    @DimenRes val heightResId: Int,
    @DimenRes val widthResId: Int = R.dimen.zeroSpace
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSpacerBinding =
        ItemSpacerBinding.inflate(inflater, parent, false)

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        SpaceViewHolder(binding as ItemSpacerBinding)

    /**
     * Uses data-class equality, so id, heightResId and widthResId must all match, while
     * isContentSame below needs only id; for example, SpacerItem(1, a) and SpacerItem(1, b) share
     * content but are not the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is SpacerItem && otherItem == this

    override fun isContentSame(otherItem: FlexibleItem): Boolean =
        otherItem is SpacerItem && otherItem.id == this.id
}
