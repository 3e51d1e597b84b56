/*
 * Holds a SingleLayoutBinding row for a BonusInfoTableItem and adds no binding logic beyond the
 * base holder.
 */
package bonusinfo

import adapter.FlexibleBindingViewHolder
import app.bonusinfo.BonusInfoTableItem
import app.ui.binding.SingleLayoutBinding

class EmptyItemViewHolder(
    binding: SingleLayoutBinding
) : FlexibleBindingViewHolder<BonusInfoTableItem, SingleLayoutBinding>(binding)
