package app.di

import app.config.SettingsStore
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import r30.ParametersHolder
import u30.Scope
import app.language.ConfigService
import app.network.provider.contract.InternalBaseApiHelper

object ChatServiceDefinition : Function2<Scope, ParametersHolder, InternalBaseApiHelper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InternalBaseApiHelper {
        val loginStorage: LoginStorage = p1.b(null, LoginStorage::class, null)
        val configService: ConfigService = p1.b(null, ConfigService::class, null)
        val authInfoStorage: AuthInfoStorage = p1.b(null, AuthInfoStorage::class, null)
        val settingsStore: SettingsStore = p1.b(null, SettingsStore::class, null)
        // The constructor takes authInfoStorage second, but it is fetched third. When reordering,
        // keep the named values rather than the fetch order.
        return InternalBaseApiHelper(loginStorage, authInfoStorage, configService, settingsStore)
    }
}
