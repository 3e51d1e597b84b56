/*
 * Supplies the list rows that represent a given proxy setting.
 */
package proxy

import adapter.FlexibleItem
import com.welteza.app.model.Proxy

interface ProxyItemsProvider {

    fun getProxyItems(proxy: Proxy): List<FlexibleItem>
}
