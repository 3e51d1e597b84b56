/*
 * Builds a RemoteSettingsProvider for Koin. The SettingsStore is resolved from the given scope and
 * passed in, and the parameters holder is never read.
 */
package app.di

import app.config.SettingsStore
import app.remote.RemoteSettingsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): RemoteSettingsProvider {
        val settings = p1.get<SettingsStore>(SettingsStore::class, null, null)
        return RemoteSettingsProvider(settings)
    }
}
