/*
 * Creates a DefaultItemFactory around the scope's NetworkErrorMapper, fetched by class with no
 * qualifier or parameters; the definition's own parameters are ignored.
 */
package app.di

import app.error.NetworkErrorMapper
import items.DefaultItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultItemFactoryDefinition : Function2<Scope, ParametersHolder, DefaultItemFactory> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): DefaultItemFactory {
        val mapper = p1.get<NetworkErrorMapper>(NetworkErrorMapper::class, null, null)
        return DefaultItemFactory(mapper)
    }
}
