/*
 * Exposes proxy settings items as LiveData, turning each proxy URL emitted by ProxyStorage into
 * items via ProxyItemsProvider.
 */
package app.nav.settingsproxy

import androidx.lifecycle.asLiveData
import app.livechat2.ProxyStorage
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.map
import proxy.ProxyItemsProvider

class SettingsProxyViewModel(
    proxySettings: ProxyStorage,
    settingsProxyContentMapper: ProxyItemsProvider
) : BaseViewModel() {

    /**
     * The flow is collected in the view model's coroutineContext.
     */
    val state = proxySettings.proxyUrlFlow()
        .map { settingsProxyContentMapper.getProxyItems(it) }
        .asLiveData(coroutineContext)
}
