/*
 * Builds a DefaultStateItemsProvider on the NetworkErrorMapper from the given scope; each call
 * yields a new provider, and the parameters are ignored.
 */
package app.di

import app.error.NetworkErrorMapper
import app.messages.state.DefaultStateItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultStateItemsProviderDefinition : (Scope, ParametersHolder) -> DefaultStateItemsProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultStateItemsProvider {
        return DefaultStateItemsProvider(scope.get<NetworkErrorMapper>())
    }
}
