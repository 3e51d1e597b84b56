package app.di

import paymentSelection.DefaultPaymentItemsProvider
import r30.ParametersHolder
import u30.Scope

/**
 * Uses neither scope nor params, and each invocation constructs a new provider.
 */
object EmptyDefinition : (Scope, ParametersHolder) -> DefaultPaymentItemsProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultPaymentItemsProvider {
        return DefaultPaymentItemsProvider()
    }
}
