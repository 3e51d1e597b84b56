/*
 * Holder for a loading winner item over a shimmer frame, with no binding logic of its own.
 */
package jalvedor

import adapter.FlexibleBindingViewHolder
import app.ui.binding.ShimmerFrameBinding
import app.winners.WinnerLoadingItem

class EmptyItemDelegate(binding: ShimmerFrameBinding) : FlexibleBindingViewHolder<WinnerLoadingItem, ShimmerFrameBinding>(binding)
