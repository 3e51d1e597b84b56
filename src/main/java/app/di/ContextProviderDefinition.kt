/*
 * Resolves whatever is registered for the ContextProvider class in the Koin scope and returns it
 * typed as ActualContextProvider, without reading any parameters.
 */
package app.di

import app.contract.ActualContextProvider
import app.impl.ContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Exposes the ContextProvider instance under its ActualContextProvider contract.
object ContextProviderDefinition : Function2<Scope, ParametersHolder, ActualContextProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActualContextProvider {
        return scope.get(ContextProvider::class)
    }
}
