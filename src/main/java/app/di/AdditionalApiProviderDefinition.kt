/*
 * Koin definition that assembles the AdditionalApiProvider from eleven scope-resolved
 * dependencies, each passed by named argument; the ParametersHolder is ignored.
 */
package app.di

import app.network.impl.AdditionalApiProvider
import app.network.provider.contract.DefaultInternalLiveChatApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.provider.GoogleApiProvider
import app.storage.CommonStorageImpl
import app.storage.HttpDataStorageImpl

/**
 * Only the live chat argument names its type, so it resolves the
 * DefaultInternalLiveChatApiProvider binding; the other ten resolve by the constructor's declared
 * parameter types.
 */
internal val AdditionalApiProviderDefinition: Scope.(ParametersHolder) -> AdditionalApiProvider = {
    AdditionalApiProvider(
        adminUrlStorage = get(),
        commonStorage = get(),
        deviceUUIDProvider = get(),
        httpDataStorage = get(),
        internalLivechatApiProvider = get<DefaultInternalLiveChatApiProvider>(),
        internalVideosApiProvider = get(),
        languageIdProvider = get(),
        internalBaseApiHelper = get(),
        proxyModeProvider = get(),
        remoteSettingsGetter = get(),
        telroRaApiProvider = get()
    )
}
