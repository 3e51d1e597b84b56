/*
 * Builds the internal ZalriTixStore from two type-inferred dependencies plus the SettingsStore.
 */
package app.di

import app.config.SettingsStore
import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ZalriTixStoreDefinition: Scope.(ParametersHolder) -> ZalriTixStore = {
    ZalriTixStore(get(), get(), get<SettingsStore>())
}
