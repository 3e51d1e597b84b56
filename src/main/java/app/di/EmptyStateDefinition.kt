/*
 * Returns a new DefaultShareMatchProvider on every invocation, taking nothing from the scope or
 * the parameters.
 */
package app.di

import app.contract.DefaultShareMatchProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyStateDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): DefaultShareMatchProvider {
        return DefaultShareMatchProvider()
    }
}
