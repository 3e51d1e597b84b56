/*
 * Wraps a TextWrapper title as a header row whose layout root is a single text view, bound through
 * TextPairBinding5 and a BetAmountViewHolder.
 */
package app.dravenor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.gardavia.BetAmountViewHolder
import app.ui.binding.TextPairBinding5
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper

class TitleHeaderItem(
    private val titleTW: TextWrapper
) : ViewBindingItem<ViewBinding>() {
    /**
     * Gives code outside the class read-only access to the private titleTW.
     */
    val title: TextWrapper get() = titleTW

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_history_header, parent, false)
            ?: throw NullPointerException("rootView")
        val textView = view as AppCompatTextView
        // Both binding slots receive the same root text view, since a text view root has no
        // children.
        return TextPairBinding5(textView, textView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return BetAmountViewHolder(binding as TextPairBinding5)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is TitleHeaderItem
                && otherItem.titleTW == titleTW
    }

    /**
     * Any other TitleHeaderItem counts as having equal content, because the title already decides
     * sameness in isSameItem.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is TitleHeaderItem
    }
}
