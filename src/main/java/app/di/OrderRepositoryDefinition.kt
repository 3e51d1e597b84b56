/*
 * Builds a TokenSenderImpl from four scope lookups. Three of them are fetched under one class but
 * typed as another: FileLogger serves as AppLogger, CommonStorageImpl as MessagingTokenStorage,
 * and SettingsStore as ApiSettings.
 */
package app.di

import app.api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.AppLogger
import app.impl.FileLogger
import app.livechat2.MessagingTokenStorage
import app.repository.impl.TokenSenderImpl
import app.storage.CommonStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderRepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): TokenSenderImpl {
        // The lookups run in argument order, so if a definition is missing, resolution stops at
        // the first one that fails.
        return TokenSenderImpl(
            p1.get<AppLogger>(FileLogger::class, null, null),
            p1.get<ApiScope>(ApiScope::class, null, null),
            p1.get<MessagingTokenStorage>(CommonStorageImpl::class, null, null),
            p1.get<ApiSettings>(SettingsStore::class, null, null)
        )
    }
}
