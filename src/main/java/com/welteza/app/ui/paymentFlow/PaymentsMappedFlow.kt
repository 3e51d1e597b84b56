/*
 * Exposes a Boolean state flow as a flow of button models, so each state change yields the
 * matching active or inactive button.
 */
package com.welteza.app.ui.paymentFlow

import app.popup.LoadingButtonModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class PaymentsMappedFlow(
    private val stateFlow: StateFlow<Boolean>,
    private val viewModel: PaymentsViewModel
) : Flow<LoadingButtonModel> {

    override suspend fun collect(collector: FlowCollector<LoadingButtonModel>) {
        stateFlow.collect(MapCollector(collector, viewModel))
    }
}
