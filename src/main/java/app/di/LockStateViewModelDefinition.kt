/*
 * Supplies LockStateViewModel to Koin with its user repository looked up as the concrete
 * UserRepositoryImpl, so that class itself must be registered.
 */
package app.di

import app.identification.LockStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UserRepositoryImpl

internal val LockStateViewModelDefinition: Scope.(ParametersHolder) -> LockStateViewModel = {
    LockStateViewModel(
        userRepository = get<UserRepositoryImpl>()
    )
}
