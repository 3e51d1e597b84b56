package app.di

import app.network.ApiScope
import app.repository.impl.SportGamesTvRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Built on the ApiScope from scope.get; parameters are not read.
 */
val SportGamesTvRepositoryDefinition: Function2<Scope, ParametersHolder, SportGamesTvRepository>
get() = { scope, it ->
    SportGamesTvRepository(scope.get(ApiScope::class))
}
