/*
 * Holds a fixed set of storages and exposes their combined setting values as a flow. Each
 * collection of source runs SettingModelFlowCollector2 against this store and sends what it
 * produces into the channelFlow. The store is its own coroutine scope, running on the IO
 * dispatcher under a supervisor job.
 */
package app.repository.impl

import app.config.ApiSettings
import app.config.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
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
import app.storage.LoginStorage
import app.storage.NotificationsStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.UiSettingsStore
import kotlin.coroutines.CoroutineContext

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
    /**
     * Stored under the narrower DataSourceProvider type and may be null.
     */
    val base: DataSourceProvider? = base
    val uiSettings: UiSettingsStorage = uiSettings
    val zalriTix: CoefficientStrategyStorage = zalriTix
    val gameSettings: BalanceStorage = gameSettings
    val loginStorage: QuickLoginStorage = loginStorage
    val proxySettings: ProxyStorage = proxySettings
    val authNewStorage: QuickLoginAuthStorage = authNewStorage
    val languageSettings: LanguageStorage = languageSettings
    val notificationsStorage: ToggleFlowStorage = notificationsStorage
    /**
     * The SettingsStore argument is kept here under the ApiSettings type.
     */
    val remoteSettingsGetter: ApiSettings = remoteSettingsGetter

    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Each collector starts its own collection of every stored source (SettingModelFlowCollector2),
     * and every value is re-sent unchanged.
     */
    override val source get() = channelFlow {
        // channelFlow is cold, and it completes only after this block and any coroutines it
        // launched have finished.
        SettingModelFlowCollector2(this@StateStoreImpl).collectSettingModels(this)
    }
}
