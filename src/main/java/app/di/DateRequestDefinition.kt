package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.DateRequestImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * DateRequestImpl is built on the AdditionalApiProvider from scope.get; parameters are unused.
 */
val DateRequestDefinition: Function2<Scope, ParametersHolder, DateRequestImpl>
get() = { scope, it ->
    DateRequestImpl(scope.get(AdditionalApiProvider::class))
}
