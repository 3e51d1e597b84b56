/*
 * Builds the admin API client, a ConfigApi, for the shared provider base: createInstance picks a
 * base URL and hands it to createApi, which gathers secrets, platform, device UUID and timeout
 * from the settings into one config. From that config a RetrofitProvider yields two Retrofit
 * instances, one with fixed timeouts and plain interceptors, the other with a converter, the
 * config's millisecond timeout and network interceptors, and both go into the returned ApiServices
 * along with the storage.
 */
package app.network.provider

import app.api.ApiServices
import app.config.ApiSettings
import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.livechat2.ProxyStorage as AdminUrlStorage
import app.network.RetrofitProvider
import com.welteza.app.model.DeviceUUIDProvider
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class AdminApiProvider(
    private val provider: ConfigApi.Numbered,
    private val adminUrlStorage: AdminUrlStorage,
    private val httpDataStorage: HttpDataStorage,
    private val deviceUUIDProvider: DeviceUUIDProvider,
    private val remoteSettingsGetter: ApiSettings,
    telroRaApiProvider: AbstractApiProvider<*>,
) : AbstractApiProvider<ConfigApi>() {

    override suspend fun createInstance(): ConfigApi {
        // The base URL is the stored one while it is enabled, else the analytics config's; createApi
        // reads the config's timeoutMs again for the network client.
        val adminRetailConfig = remoteSettingsGetter.getAnalyticsConfig()
        // The config URL is also used when the stored proxy is enabled but its url or that url's
        // value is null.
        val adminUrl: String = adminUrlStorage.getProxy().takeIf { it.isEnabled }?.url?.value ?: adminRetailConfig.adminApiUrl

        return createApi(adminUrl)
    }

    /**
     * Every call reads the settings anew and builds new clients, so it can be called with any URL
     * apart from the provider's cached instance.
     */
    fun createApi(url: String): ApiServices {
        val displayConfig = remoteSettingsGetter.getDisplayConfig()
        val configSub = remoteSettingsGetter.getApiSign()
        val deviceUUID: String = deviceUUIDProvider.getDeviceUUID()
        val configForAdmin = ConfigApi.Config(
            url = url,
            secret = displayConfig.adminApiSecret,
            platform = configSub.platform,
            deviceUUID = deviceUUID,
            configSecret = displayConfig.configApiSecret,
            configTimeoutMs = remoteSettingsGetter.getAnalyticsConfig().configApiTimeoutMs
        )

        val retrofitProvider = RetrofitProvider(configForAdmin, provider, httpDataStorage)

        val retrofitBuilder = with(retrofitProvider) {
            // This builder is made with withConverter false, and its client's limits stay at 12
            // seconds whatever the remote timeout is.
            val localBuilder = createConverterBuilder(withConverter = false)

            localBuilder.client(
                OkHttpClient.Builder().apply {
                    readTimeout(12L, TimeUnit.SECONDS)
                    writeTimeout(12L, TimeUnit.SECONDS)
                    connectTimeout(12L, TimeUnit.SECONDS)

                    for (interceptor in interceptors) {
                        addInterceptor(interceptor)
                    }

                }.build()
            )
        }

        val localRetrofit = retrofitBuilder.build()

        val networkBuilder = with(retrofitProvider) {
            val localBuilder = createConverterBuilder(withConverter = true)
            localBuilder.client(
                OkHttpClient.Builder().apply {
                    // Inside with, this is the timeout value, so a configTimeoutMs of 5000 gives 5
                    // second read, write and connect limits.
                    with(configForAdmin.configTimeoutMs) {
                        readTimeout(this, TimeUnit.MILLISECONDS)
                        writeTimeout(this, TimeUnit.MILLISECONDS)
                        connectTimeout(this, TimeUnit.MILLISECONDS)
                    }

                    for (interceptor in networkInterceptors) {
                        addInterceptor(interceptor)
                    }

                }.build()
            )
        }

        val networkRetrofit = networkBuilder.build()

        return ApiServices(configForAdmin, localRetrofit, provider, networkRetrofit, retrofitProvider.httpDataStorage)
    }
}
