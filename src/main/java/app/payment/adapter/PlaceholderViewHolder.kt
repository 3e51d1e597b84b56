/*
 * Holder for a PaymentLoadItem shimmer row, adding nothing beyond the base holder.
 */
package app.payment.adapter

import adapter.FlexibleBindingViewHolder
import app.payment.list.PaymentLoadItem
import app.ui.binding.ShimmerBinding3

class PlaceholderViewHolder(
    binding: ShimmerBinding3,
) : FlexibleBindingViewHolder<PaymentLoadItem, ShimmerBinding3>(binding)
