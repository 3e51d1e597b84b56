/*
 * Koin definition for LineSportsRepositoryImpl. Both arguments are resolved from the scope by the
 * constructor's declared parameter types.
 */
package app.di

import network.api.ApiService
import app.config.SettingsStore
import app.repository.impl.LineSportsRepositoryImpl
import org.koin.core.definition.Definition

val LineSportsRepositoryDefinition: Definition<LineSportsRepositoryImpl> = {
    LineSportsRepositoryImpl(
        apiScope = get(),
        remoteSettingsGetter = get()
    )
}
