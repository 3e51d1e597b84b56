/*
 * Holds a CardBinding2 for a HistoryLoadItem row and adds no binding logic of its own.
 */
package app.gardavia

import adapter.FlexibleBindingViewHolder
import app.dravenor.HistoryLoadItem
import app.ui.binding.CardBinding2

class EmptyBetViewHolder(
    binding: CardBinding2
) : FlexibleBindingViewHolder<HistoryLoadItem, CardBinding2>(binding)
