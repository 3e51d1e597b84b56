package app.repository.impl

import app.config.ApiSettings
import app.config.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import o10.m1_2
import o10.q0_2
import app.livechat2.BalanceStorage
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.LanguageStorage
import app.livechat2.ProxyStorage
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginStorage
import app.livechat2.ToggleFlowStorage
import app.livechat2.UiSettingsStorage
import app.repository.DataSourceProvider
import app.repository.ExtendedDataSourceProvider
import app.storage.AuthInfoStorage
import app.storage.ZalriTixStore
import storage.GameSettingsStore
import storage.LanguageSettingsStore
import app.storage.LoginStorage
import app.storage.NotificationsStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.UiSettingsStore
import kotlin.coroutines.CoroutineContext

/**
 * The constructor takes the storage types and keeps them under wider store interfaces. Each
 * assignment compiles only while the parameter type is a subtype of its field type.
 */
class StateStoreImpl(
    base: ExtendedDataSourceProvider?,
    uiSettings: UiSettingsStorage,
    zalriTix: CoefficientStrategyStorage,
    gameSettings: BalanceStorage,
    loginStorage: QuickLoginStorage,
    proxySettings: ProxyStorage,
    authNewStorage: QuickLoginAuthStorage,
    languageSettings: LanguageStorage,
    notificationsStorage: ToggleFlowStorage,
    remoteSettingsGetter: SettingsStore
) : DataSourceProvider, CoroutineScope {
    val base: DataSourceProvider? = base
    val uiSettings: UiSettingsStore = uiSettings
    val zalriTix: ZalriTixStore = zalriTix
    val gameSettings: GameSettingsStore = gameSettings
    val loginStorage: LoginStorage = loginStorage
    val proxySettings: ProxySettingsStorage = proxySettings
    val authNewStorage: AuthInfoStorage = authNewStorage
    val languageSettings: LanguageSettingsStore = languageSettings
    val notificationsStorage: NotificationsStatusStorage = notificationsStorage
    val remoteSettingsGetter: ApiSettings = remoteSettingsGetter

    override val coroutineContext: CoroutineContext = q0_2.b + m1_2.a()

    /**
     * Only remoteSettingsGetter feeds this flow; the other stored sources are not read here. Each
     * collector starts its own collection of settingModelFlow, and every value is re-sent
     * unchanged.
     */
    override fun getSource() = channelFlow {
        settingModelFlow(remoteSettingsGetter).collect { send(it) }
    }
}
