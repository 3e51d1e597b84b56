package app.di

import app.api.ApiScope
import app.repository.impl.LastUpdateRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The two untyped get() calls are resolved from the constructor's parameter types.
 */
val LastUpdateRepositoryDefinition: Scope.(ParametersHolder) -> LastUpdateRepositoryImpl = {
    // The API scope is resolved before the other dependencies.
    val apiScope = get<ApiScope>()
    LastUpdateRepositoryImpl(get(), apiScope, get())
}
