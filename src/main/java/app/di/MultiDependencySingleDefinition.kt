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

/**
 * ExtendedDataSourceProvider is the only one fetched with scope.c into a nullable type, so it may
 * reach the constructor as null. Every other dependency comes from scope.b into a non-null type.
 * The last two constructor arguments are swapped against fetch order: notifications storage first,
 * then settings store.
 */
val MultiDependencySingleDefinition: Function2<u30.a_2, r30.a_2, StateStoreImpl>
get() = { scope, it ->
    // Resolved in this order; the settings store comes before the notifications storage.
    val extendedDataSourceProvider: ExtendedDataSourceProvider? = scope.c(null, ExtendedDataSourceProvider::class, null)
    val uiSettingsStore: UiSettingsStore = scope.b(null, UiSettingsStore::class, null)
    val coefficientChangeSettings: CoefficientChangeSettings = scope.b(null, CoefficientChangeSettings::class, null)
    val zalriTixStore: ZalriTixStore = scope.b(null, ZalriTixStore::class, null)
    val loginStorage: LoginStorage = scope.b(null, LoginStorage::class, null)
    val proxySettingsStorage: ProxySettingsStorage = scope.b(null, ProxySettingsStorage::class, null)
    val authInfoStorage: AuthInfoStorage = scope.b(null, AuthInfoStorage::class, null)
    val languageStorage: LanguageStorage = scope.b(null, LanguageStorage::class, null)
    val settingsStore: SettingsStore = scope.b(null, SettingsStore::class, null)
    val notificationsStatusStorage: NotificationsStatusStorage = scope.b(null, NotificationsStatusStorage::class, null)
    StateStoreImpl(
        extendedDataSourceProvider, uiSettingsStore, coefficientChangeSettings, zalriTixStore, loginStorage,
        proxySettingsStorage, authInfoStorage, languageStorage, notificationsStatusStorage, settingsStore
    )
}
