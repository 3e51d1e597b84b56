/*
 * A GIF loading header row that adds no binding logic to its base holder.
 */
package ralroTra

import adapter.FlexibleBindingViewHolder
import app.ui.binding.ConstraintContainerBinding
import app.cynorix.FenriNorGifLoadingItem

class ShareGifHeaderViewHolder(binding: ConstraintContainerBinding)
    : FlexibleBindingViewHolder<FenriNorGifLoadingItem, ConstraintContainerBinding>(binding)
