/*
 * Scrolls the fragment's payment list to the row whose payment id matches the emitted value, then
 * tells the view model how it went. It scrolls only when the binding exists, the view is old
 * enough, the list uses WrappedLinearLayoutManager and a matching PaymentItem is found. In that
 * case it picks a speed from the row's distance to the visible range and centres the row. A
 * started scroll clears selectedPaymentId, and every other non-null case hands the id to
 * launchReHandleToPaymentEvent.
 */
package com.welteza.app.ui.paymentFlow

import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adapter.ScrollPosition
import app.payment.list.PaymentItem

class PaymentScrollHandler(private val fragment: PaymentsFragment) : (String?) -> Unit {
    override fun invoke(paymentId: String?) {
        // A null id returns at once, before either of the view-model calls at the end of the
        // method.
        if (paymentId == null) return

        var shouldClearPaymentId = false
        val binding = fragment.binding
        if (binding != null) {
            // No scrolling during the first 250 ms after the view was created
            if (System.currentTimeMillis() - fragment.viewCreatedAt >= 250) {
                binding.paymentsRecyclerView.let { recyclerView ->
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is WrappedLinearLayoutManager) {
                        // Only PaymentItem rows are matched, and the last match wins. A result of
                        // -1 means the id is not in the adapter's current list.
                        val index =
                            fragment.paymentsAdapter.currentList.indexOfLast { item ->
                                item is PaymentItem && item.payment.paymentId == paymentId
                            }
                        if (index != -1) {
                            shouldClearPaymentId = true

                            val last = layoutManager.findLastVisibleItemPosition()
                            val first = layoutManager.findFirstVisibleItemPosition()
                            // The further away the item is, the slower the scroll
                            val speed = if (index < first) {
                                when (first - index) {
                                    1 -> 100
                                    2 -> 75
                                    3 -> 50
                                    else -> 25
                                }
                            } else if (index > last) {
                                when (index - last) {
                                    1 -> 100
                                    2 -> 75
                                    3 -> 50
                                    else -> 25
                                }
                            } else {
                                100
                            }

                            layoutManager.apply {
                                scrollMode = ScrollPosition.TO_CENTER

                                scrollSpeed = speed.toFloat()
                            }
                            recyclerView.smoothScrollToPosition(index)
                        }
                    }
                }
            }
        }

        // The id is cleared only after a scroll was started. A missing binding, a view younger
        // than 250 ms, another layout manager or an unknown id all go to
        // launchReHandleToPaymentEvent instead.
        if (shouldClearPaymentId) {
            fragment.viewModel.selectedPaymentId.postValue(null)
        } else {
            fragment.viewModel.launchReHandleToPaymentEvent(paymentId)
        }
    }
}
