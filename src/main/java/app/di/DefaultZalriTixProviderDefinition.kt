/*
 * Creates a new DefaultZalriTixProvider on every invoke, with no dependencies, and ignores both
 * the scope and the parameters.
 */
package app.di

import app.telvolia.DefaultZalriTixProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultZalriTixProviderDefinition : Function2<Scope, ParametersHolder, DefaultZalriTixProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultZalriTixProvider {
        return DefaultZalriTixProvider()
    }
}
