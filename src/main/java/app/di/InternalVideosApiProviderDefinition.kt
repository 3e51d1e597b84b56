package app.di

import app.config.SettingsStore
import app.language.ConfigService
import app.network.provider.contract.InternalVideosApiProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InternalVideosApiProviderDefinition: Function2<Scope, ParametersHolder, InternalVideosApiProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InternalVideosApiProvider {
        // The provider is built from ConfigService and SettingsStore, requested by class through p1.
        return InternalVideosApiProvider(p1.get(ConfigService::class), p1.get(SettingsStore::class))
    }
}
