/*
 * View holder for ResultLoadItem rows, bound through a CardBinding with no extra behaviour.
 */
package sportitem

import adapter.FlexibleBindingViewHolder
import app.ui.binding.CardBinding
import results2.ResultLoadItem

class SportItemViewHolderFactory(binding: CardBinding) : FlexibleBindingViewHolder<ResultLoadItem, CardBinding>(binding)
