/*
 * Returns a new DefaultPaymentItemsProvider for every call; it takes no dependencies, so the scope
 * and parameters go unused.
 */
package app.di

import paymentSelection.DefaultPaymentItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultPaymentItemsProviderDefinition : (Scope, ParametersHolder) -> DefaultPaymentItemsProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultPaymentItemsProvider {
        return DefaultPaymentItemsProvider()
    }
}
