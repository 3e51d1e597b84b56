/*
 * Supplies one shared row built from item_lc_empty_chat, inflating it into a FrameHolderBinding
 * for a BlankViewHolder.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.BlankViewHolder
import app.ui.binding.FrameHolderBinding
import com.welteza.app.bet.R

/**
 * Because this is declared as an object, every use shares one instance. It overrides neither
 * comparison method, so it keeps whatever ViewBindingItem defines.
 */
object EmptyChatItem: ViewBindingItem<FrameHolderBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): FrameHolderBinding {
        val view = inflater.inflate(R.layout.item_lc_empty_chat, parent, false)
        return FrameHolderBinding.bind(view)
    }

    override fun createBindingViewHolder(binding: FrameHolderBinding): FlexibleBindingViewHolder<*, *> {
        return BlankViewHolder(binding)
    }
}
