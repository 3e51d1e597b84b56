/*
 * Koin definition creating a RecoveryRepositoryImpl, with the API scope resolved from the Koin
 * scope.
 */
package app.di

import app.repository.impl.RecoveryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PromoRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    RecoveryRepositoryImpl(apiScope = scope.get())
}
