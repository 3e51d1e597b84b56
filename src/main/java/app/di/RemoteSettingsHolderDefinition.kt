/*
 * Wraps the SettingsStore registration in a new RemoteSettingsHolder each time this runs.
 * Injection parameters are not used.
 */
package app.di

import app.config.SettingsStore
import app.storage.RemoteSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteSettingsHolderDefinition : Function2<Scope, ParametersHolder, RemoteSettingsHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteSettingsHolder {
        return RemoteSettingsHolder(p1.get(SettingsStore::class))
    }
}
