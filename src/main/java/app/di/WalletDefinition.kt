/*
 * Koin definition creating a ChangePasswordRepositoryImpl whose API scope is resolved from the
 * Koin scope.
 */
package app.di

import app.repository.impl.ChangePasswordRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WalletDefinition = { scope: Scope, parameters: ParametersHolder ->
    ChangePasswordRepositoryImpl(apiScope = scope.get())
}
