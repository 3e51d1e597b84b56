/*
 * Picks which AddressFetcher supplies the API host, reading the settings again on every call and
 * building a new fetcher each time. A user proxy that is enabled and has a URL always wins.
 * Otherwise the remote analytics config decides: ROTATOR mode with a usable rotator URL gets a
 * ProxyModeRotator, and every other case gets a RemoteUrlProvider on the config's default API URL.
 */
package app.proxy2

import android.app.Application
import app.network.ApiCall
import app.config.ApiSettings
import app.contract.AppLogger
import app.proxy.ProxyModeRotator
import app.proxy.RemoteUrlProvider
import app.livechat2.MessagingTokenStorage
import app.livechat2.ProxyStorage
import com.welteza.app.model.ProxyMode
import net.torranor.TrackingApi

class ProxyResolver(
    private val logger: AppLogger,
    private val application: Application,
    private val commonStorage: MessagingTokenStorage,
    private val proxySettings: ProxyStorage,
    private val rotatorApiProvider: ApiCall<TrackingApi>,
    private val remoteSettingsGetter: ApiSettings,
) {

    fun resolve(): AddressFetcher {
        val proxy = proxySettings.getProxy()
        return when {
            // An enabled proxy with a null URL is not used; the config branch below decides
            // instead.
            proxy.isEnabled && proxy.url != null -> RemoteUrlProvider(
                proxy.url.value,
                logger
            )
            else -> {
                val config = remoteSettingsGetter.getAnalyticsConfig()
                val mode = config.proxyMode
                val fallback = config.defaultApiUrl
                // A blank rotator URL counts as absent, so ROTATOR mode then falls back to the
                // default URL.
                val remoteRotatorUrl = config.rotatorFullUrl?.takeIf { it.isNotBlank() }

                when (mode) {
                    ProxyMode.ROTATOR -> if (remoteRotatorUrl != null) {
                        ProxyModeRotator(
                            application,
                            fallback,
                            commonStorage,
                            remoteRotatorUrl,
                            rotatorApiProvider
                        )
                    } else {
                        RemoteUrlProvider(fallback, logger)
                    }
                    ProxyMode.DEFAULT -> RemoteUrlProvider(fallback, logger)
                }
            }
        }
    }
}
