/*
 * Base holder that keeps an item's generated view binding, rooted at binding.root.
 */
package adapter

import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class FlexibleBindingViewHolder<Item: FlexibleItem, out VB: ViewBinding>(val binding: VB) : FlexibleViewHolder<Item>(binding.root)
