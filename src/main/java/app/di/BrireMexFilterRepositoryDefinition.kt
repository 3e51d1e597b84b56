package app.di

import app.repository.impl.BrireMexFilterRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * BrireMexFilterRepositoryImpl takes no dependencies; scope and parameters are unused.
 */
val BrireMexFilterRepositoryDefinition: Function2<Scope, ParametersHolder, BrireMexFilterRepositoryImpl>
get() = { scope, it ->
    BrireMexFilterRepositoryImpl()
}
