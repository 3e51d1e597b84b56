/*
 * Builds an InternalBaseApiHelper from four dependencies that it resolves from the Koin scope. It
 * ignores any caller parameters.
 */
package app.di

import app.config.SettingsStore
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.language.ConfigService
import app.network.provider.contract.InternalBaseApiHelper

object ChatServiceDefinition : Function2<Scope, ParametersHolder, InternalBaseApiHelper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InternalBaseApiHelper {
        val loginStorage: LoginStorage = p1.get(LoginStorage::class)
        val configService: ConfigService = p1.get(ConfigService::class)
        val authInfoStorage: AuthInfoStorage = p1.get(AuthInfoStorage::class)
        val settingsStore: SettingsStore = p1.get(SettingsStore::class)
        // The constructor takes auth info before config. This differs from the order the locals
        // are resolved in, so keep this argument order when editing.
        return InternalBaseApiHelper(loginStorage, authInfoStorage, configService, settingsStore)
    }
}
