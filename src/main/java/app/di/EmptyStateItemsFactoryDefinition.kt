/*
 * Creates an EmptyStateItemsFactory whose only dependency is the NetworkErrorMapper resolved from
 * the scope.
 */
package app.di

import alnemex.EmptyStateItemsFactory
import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyStateItemsFactoryDefinition : Function2<Scope, ParametersHolder, EmptyStateItemsFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmptyStateItemsFactory {
        return EmptyStateItemsFactory(p1.get(NetworkErrorMapper::class))
    }
}
