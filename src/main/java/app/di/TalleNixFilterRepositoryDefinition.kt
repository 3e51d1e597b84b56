package app.di

import app.repository.impl.TalleNixFilterRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * TalleNixFilterRepositoryImpl takes no dependencies; scope and parameters are unused.
 */
internal val TalleNixFilterRepositoryDefinition: Function2<Scope, ParametersHolder, TalleNixFilterRepositoryImpl>
get() = { scope, it ->
    TalleNixFilterRepositoryImpl()
}
