/*
 * Turns one amount into a selectable chip item whose layout root is a single text view. The
 * adapter compares items through the two equality methods, calls inflateBinding to wrap that view
 * in a TextPairBinding3, then passes the binding to createBindingViewHolder.
 */
package app.payment.list

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.balance.items.BundleableInflater
import app.payment.adapter.ItemViewHolder
import com.welteza.app.bet.R
import app.ui.binding.TextPairBinding3
import java.math.BigDecimal

class AmountChipItem(
    val amount: BigDecimal,
    val selected: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * Both amount and selected must agree, so toggling selection gives a distinct item. The
     * comparison uses BigDecimal equals, where scale counts, so 1.0 and 1.00 do not match.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is AmountChipItem &&
            otherItem.amount == amount &&
            otherItem.selected == selected
    }

    /**
     * Ignores selected, so chips with equal amounts count as equal content whatever their
     * selection state.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is AmountChipItem && otherItem.amount == amount
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_payment_chip, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The chip layout's root is the text view itself.
        val textView = view as AppCompatTextView
        // The same text view fills both slots of the binding.
        return TextPairBinding3(textView, textView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast only succeeds for bindings produced by inflateBinding above.
        return ItemViewHolder(binding as TextPairBinding3)
    }
}
