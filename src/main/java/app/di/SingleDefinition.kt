/*
 * Builds UpdateBlockProviderImpl from the language settings and remote settings getter found in
 * the Koin scope and ignores call parameters. The definition returns the concrete class rather
 * than an interface.
 */
package app.di

import app.config.SettingsStore
import app.update3.UpdateBlockProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleDefinition : Function2<Scope, ParametersHolder, UpdateBlockProviderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateBlockProviderImpl {
        return UpdateBlockProviderImpl(
            languageSettings = scope.get(),
            remoteSettingsGetter = scope.get(),
        )
    }
}
