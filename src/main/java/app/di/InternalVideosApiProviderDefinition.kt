package app.di

import app.config.SettingsStore
import app.language.ConfigService
import app.network.provider.contract.InternalVideosApiProvider

object InternalVideosApiProviderDefinition: Function2<u30.a_2, r30.a_2, InternalVideosApiProvider> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): InternalVideosApiProvider {
        // The provider is built from ConfigService and SettingsStore, requested by class through p1.
        return InternalVideosApiProvider(p1.b(null, f10.a0_2.a(ConfigService::class.java), null), p1.b(null, f10.a0_2.a(SettingsStore::class.java), null))
    }
}
