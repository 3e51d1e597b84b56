/*
 * Creates SubscriptionItemsBuilder, and its errorMessageHandler is resolved from the scope by the
 * constructor's parameter type.
 */
package app.di

import app.error.ReportingErrorMapper
import app.subscription.screen.SubscriptionItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionItemsBuilderDefinition :
    (Scope, ParametersHolder) -> SubscriptionItemsBuilder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionItemsBuilder =
        with(scope) {
            // Inside with(scope), scope.get() and a plain get() look up the same scope.
            SubscriptionItemsBuilder(
                errorMessageHandler = scope.get(),
            )
        }
}
