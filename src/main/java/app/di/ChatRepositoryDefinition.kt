/*
 * Koin definition that constructs a LiveSportsRepositoryImpl, taking its API scope and remote
 * settings getter from the scope.
 */
package app.di

import app.config.SettingsStore
import app.repository.impl.LiveSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChatRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    LiveSportsRepositoryImpl(
        apiScope = scope.get(),
        remoteSettingsGetter = scope.get()
    )
}
