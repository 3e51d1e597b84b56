/*
 * Builds a ResultsRepositoryImpl whose only dependency is the ApiScope resolved from the calling
 * scope. Any parameters supplied to the definition are ignored.
 */
package app.di

import app.api.ApiScope
import app.repository.impl.ResultsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LimitsRepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ResultsRepositoryImpl {
        val apiScope = p1.get<ApiScope>(ApiScope::class, null, null)
        return ResultsRepositoryImpl(apiScope)
    }
}
