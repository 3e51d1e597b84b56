/*
 * Shows a section title of the configure-sports list from item_configurable_sports_header. The
 * layout's root text view serves as both views of the PairLabelBinding handed to
 * SpacingViewHolder.
 */
package app.sports.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PairLabelBinding
import app.ui.sport.SpacingViewHolder
import com.welteza.app.bet.R

/**
 * The title above the pinned sports or above all the others; the second title keeps a gap above
 * it when pinned sports come first.
 */
class ConfigurableSportsHeaderItem(
    @StringRes val textResId: Int,
    isTopOverlapEnabled: Boolean,
) : ViewBindingItem<PairLabelBinding>() {

    val withTopMargin: Boolean = isTopOverlapEnabled

    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is ConfigurableSportsHeaderItem && otherItem.textResId == textResId

    /**
     * Only the margin flag is compared, because isSameItem has already matched the text resource.
     * A header that gains or loses its top gap is rebound, while one whose text changes counts as
     * a different item.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean =
        otherItem is ConfigurableSportsHeaderItem && otherItem.withTopMargin == withTopMargin

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PairLabelBinding {
        val view = inflater.inflate(R.layout.item_configurable_sports_header, parent, false) as AppCompatTextView
        // The same text view is passed twice because the layout's root is the label itself.
        return PairLabelBinding(view, view)
    }

    override fun createBindingViewHolder(binding: PairLabelBinding): FlexibleBindingViewHolder<*, *> =
        SpacingViewHolder(binding)
}
