/*
 * Koin definition that builds a GifRepositoryImpl from the ApiScope resolved in the scope. It
 * ignores the parameters holder, so callers need pass nothing.
 */
package app.di

import app.api.ApiScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.GifRepositoryImpl

object GifRepositoryDefinition : Function2<Scope, ParametersHolder, GifRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): GifRepositoryImpl {
        return GifRepositoryImpl(
            apiScope = p1.get<ApiScope>()
        )
    }
}
