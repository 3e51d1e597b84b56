package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.MatchTypeRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Built on the AdditionalApiProvider from scope.get; parameters are not read.
 */
val MatchTypeRepositoryDefinition: Function2<Scope, ParametersHolder, MatchTypeRepositoryImpl>
get() = { scope, it ->
    MatchTypeRepositoryImpl(scope.get(AdditionalApiProvider::class))
}
