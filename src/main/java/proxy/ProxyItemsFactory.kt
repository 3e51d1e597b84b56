/*
 * Turns the current proxy setting into the rows of the proxy settings screen, and each row carries
 * the navigation command that a tap on it runs. Without a stored URL the list holds only a
 * first-setup switch. With a URL it holds the on/off switch, a divider, an address header, a row
 * that opens URL editing and a row that shares a link built from the URL. Every command names
 * PROXY_SETTINGS as its source screen.
 */
package proxy

import adapter.FlexibleItem
import com.welteza.app.bet.R
import com.welteza.app.model.Proxy
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ChangeProxyUrlNavCmd
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.setting.SProxyCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import deeplink.DeepLinkAnalyzer
import app.settings.proxy.ChangeProxyUrlItem
import app.settings.proxy.ShareProxyUrlItem
import app.settings.items.ChangeableSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem

class ProxyItemsFactory(
    val deepLinkAnalyzer: DeepLinkAnalyzer,
) : ProxyItemsProvider {

    val screen: Screen = Screen.PROXY_SETTINGS

    override fun getProxyItems(proxy: Proxy): List<FlexibleItem> {

        val url = proxy.url

        // With no URL, only an unchecked, highlighted switch is shown. Its command opens URL entry
        // as a first setup (andEnable = true) rather than toggling.
        if (url == null) {
            return listOf(
                ChangeableSettingItem(
                    navCmd = ChangeProxyUrlNavCmd(
                        fromScreen = screen,
                        initialUrl = null,
                        andEnable = true
                    ),
                    nameTW = R.string.use_proxy.toTextWrapper(),
                    isChecked = false,
                    isHighlighted = true
                )
            )
        }

        return listOf(
            ChangeableSettingItem(
                navCmd = SProxyCmd(
                    screen = screen,
                    toValue = !proxy.isEnabled
                ),
                nameTW = R.string.use_proxy.toTextWrapper(),
                isChecked = proxy.isEnabled,
                isHighlighted = false
            ),
            ListDividerItem(start = true, end = true, top = true, bottom = true),
            ListHeaderItem(textWrapper = R.string.server_address.toTextWrapper()),
            ChangeProxyUrlItem(
                url = url.uiValue,
                navCmd = ChangeProxyUrlNavCmd(
                    fromScreen = screen,
                    initialUrl = url.uiValue,
                    andEnable = false
                )
            ),
            ShareProxyUrlItem(
                url = url.uiValue,
                navCmd = ShareTextNavCmd(
                    text = deepLinkAnalyzer.buildProxyUrl(url.uiValue),
                    titleTW = EmptyTextWrapper
                )
            )
        )
    }
}
