/*
 * Holds a Proxy together with its URL list and enabled switch, read once through getProxy or
 * observed through proxyFlow.
 */
package app.livechat2

import com.welteza.app.model.Proxy
import com.welteza.app.model.ProxyUrl
import kotlinx.coroutines.flow.StateFlow

interface ProxyStorage {
    fun addProxyUrl(proxyUrl: ProxyUrl)
    fun removeProxyUrl(proxyUrl: ProxyUrl)
    fun setEnabled(enabled: Boolean)
    fun getProxy(): Proxy
    val proxyFlow: StateFlow<Proxy>
    /**
     * Defaults to proxyFlow, so both names observe one StateFlow unless an implementation
     * overrides this method.
     */
    fun proxyUrlFlow(): StateFlow<Proxy> = proxyFlow
}
