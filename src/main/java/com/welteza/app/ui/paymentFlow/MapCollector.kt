/*
 * Maps each upstream Boolean to a button model from the view model's factory and forwards it to
 * the wrapped collector.
 */
package com.welteza.app.ui.paymentFlow

import app.popup.LoadingButtonModel
import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(
    private val collector: FlowCollector<LoadingButtonModel>,
    private val viewModel: PaymentsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = when {
            // The cast throws if T is not Boolean; true picks the model built by loadingFromText,
            // false the one built by enabledFromText.
            value as Boolean -> viewModel.stateFactory.activeButtonState
            else -> viewModel.stateFactory.inactiveButtonState
        }
        collector.emit(result)
    }
}
