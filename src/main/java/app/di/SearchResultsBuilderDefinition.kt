/*
 * Koin definition that builds SearchResultsBuilderImpl around the NetworkErrorMapper resolved from
 * the scope; definition parameters are ignored.
 */
package app.di

import app.error.NetworkErrorMapper
import app.search.SearchResultsBuilderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SearchResultsBuilderDefinition: Function2<Scope, ParametersHolder, SearchResultsBuilderImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchResultsBuilderImpl {
        return SearchResultsBuilderImpl(p1.get(NetworkErrorMapper::class))
    }
}
