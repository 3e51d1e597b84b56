/*
 * Builds TimeFilterRepositoryImpl for Koin, with its API scope taken from the calling Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.TimeFilterRepositoryImpl

internal val TimeFilterRepositoryDefinition: Scope.(ParametersHolder) -> TimeFilterRepositoryImpl = {
    TimeFilterRepositoryImpl(
        apiScope = get()
    )
}
