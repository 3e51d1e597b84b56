package app.di

import app.config.SettingsStore
import app.repository.ExtendedDataSourceProvider
import app.repository.impl.StateStoreImpl
import app.storage.AuthInfoStorage
import app.storage.ZalriTixStore
import app.storage.CoefficientChangeSettings
import app.livechat2.LanguageStorage
import app.storage.LoginStorage
import app.storage.NotificationsStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ExtendedDataSourceProvider is the only one fetched with scope.c into a nullable type, so it may
 * reach the constructor as null. Every other dependency comes from scope.get into a non-null type.
 * The last two constructor arguments are swapped against fetch order: notifications storage first,
 * then settings store.
 */
val StateStoreDefinition: Function2<Scope, ParametersHolder, StateStoreImpl>
get() = { scope, it ->
    // Resolved in this order; the settings store comes before the notifications storage.
    val extendedDataSourceProvider: ExtendedDataSourceProvider? = scope.getOrNull(ExtendedDataSourceProvider::class)
    val uiSettingsStore: UiSettingsStore = scope.get(UiSettingsStore::class)
    val coefficientChangeSettings: CoefficientChangeSettings = scope.get(CoefficientChangeSettings::class)
    val zalriTixStore: ZalriTixStore = scope.get(ZalriTixStore::class)
    val loginStorage: LoginStorage = scope.get(LoginStorage::class)
    val proxySettingsStorage: ProxySettingsStorage = scope.get(ProxySettingsStorage::class)
    val authInfoStorage: AuthInfoStorage = scope.get(AuthInfoStorage::class)
    val languageStorage: LanguageStorage = scope.get(LanguageStorage::class)
    val settingsStore: SettingsStore = scope.get(SettingsStore::class)
    val notificationsStatusStorage: NotificationsStatusStorage = scope.get(NotificationsStatusStorage::class)
    StateStoreImpl(
        extendedDataSourceProvider, uiSettingsStore, coefficientChangeSettings, zalriTixStore, loginStorage,
        proxySettingsStorage, authInfoStorage, languageStorage, notificationsStatusStorage, settingsStore
    )
}
