/*
 * Merges six flows into one stream of view state plus list items, rebuilding both through the view
 * model's state factory whenever any source emits.
 */
package com.welteza.app.ui.paymentFlow

import adapter.FlexibleItem
import com.welteza.app.model.LocalFavouritePayment
import com.welteza.app.model.Payment
import com.welteza.app.model.Resource
import com.welteza.app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
internal class PaymentsCombinedFlow(
    private val flows: Array<Flow<Any>>,
    private val viewModel: PaymentsViewModel
) : Flow<Pair<PaymentsViewState, List<FlexibleItem>>> {
    override suspend fun collect(collector: FlowCollector<Pair<PaymentsViewState, List<FlexibleItem>>>) {
        // combine emits nothing until every flow has produced a value, then recomputes on each new
        // value from any of them.
        combine(*flows) { values ->
            // values come in the order of the combined flows
            val user = values[5] as? User
            val resource = values[0] as Resource<List<Payment>>
            val payment = values[1] as? Payment
            val isChipsActivated = values[3] as Boolean
            val isChipsVisible = values[4] as Boolean
            val localFavouritePayment = values[2] as LocalFavouritePayment
            viewModel.stateFactory.createViewStateAndItems(
                resource,
                payment,
                user,
                localFavouritePayment,
                isChipsActivated,
                isChipsVisible
            )
        }.collect(collector)
    }
}
