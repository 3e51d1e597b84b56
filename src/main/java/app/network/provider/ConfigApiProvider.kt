/*
 * Creates the ClickHouse analytics client. It reads a URL and a millisecond value from
 * clickHouseAnalyticSettings and builds an OkHttp client with that value as every timeout plus a
 * logging interceptor. It then creates the Retrofit ClickHouseApi on that client and wraps it in
 * ClickHouseApiImpl together with the same config.
 */
package app.network.provider

import analytics.clickhouse.ClickHouseApiImpl
import analytics.clickhouse.api.ClickHouseApi
import app.config.ApiSettings
import app.config6.ConfigUpdater
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class ConfigApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<ConfigUpdater>() {

    override suspend fun createInstance(): ConfigUpdater {
        val domain = remoteSettingsGetter.localeConfig.clickHouseAnalyticSettings
        // timeoutMs is domain.version clamped to at least 10_000. For example, 3_000 becomes
        // 10_000, while 25_000 stays 25_000.
        val config = ConfigUpdater.TimedUrlConfig(
            url = domain.apiUrl,
            timeoutMs = domain.version.coerceAtLeast(10_000L),
        )

        val interceptors = listOf(
            LoggingInterceptor(isDebug = false, httpDataStorage = httpDataStorage),
        )

        val okHttpClient = OkHttpClient.Builder()
            .apply {
                // The same config value drives the read, write and connect timeouts.
                readTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                writeTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                connectTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)

                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }

        val retrofitBuilder = newRetrofitBuilder(config.url)
        // Lenient Gson accepts JSON that strict parsing would reject.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        retrofitBuilder.client(okHttpClient.build())

        // The Retrofit interface and the TimedUrlConfig both go into ClickHouseApiImpl.
        return retrofitBuilder.build().create(ClickHouseApi::class.java).let { clickHouseApi ->
            ClickHouseApiImpl(
                config = config,
                httpDataStorage = httpDataStorage,
                retrofitApi = clickHouseApi,
            )
        }
    }
}
