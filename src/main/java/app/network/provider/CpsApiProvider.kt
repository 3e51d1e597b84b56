/*
 * Creates the CPS client as a CpsApiImpl. It picks the dev or production v2 URL, signs with the
 * apiSign secret and platform, and reuses the 401 handler from BaseApiProvider. OkHttp gets
 * signature, header and logging interceptors with fixed 120-second timeouts. Because the handler
 * comes from BaseApiProvider, creating this client first builds the base bundle if none is cached,
 * waiting on that provider's mutex.
 */
package app.network.provider

import app.config.ApiSettings
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.network.impl.AdditionalApiProvider
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import cps.CpsApiImpl
import galvenor.config.GalvenorInAppApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class CpsApiProvider(
    private val provider: AdditionalApiProvider.ApiConfigAdapter,
    private val httpDataStorage: HttpDataStorage,
    private val baseApiProvider: BaseApiProvider,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<GalvenorInAppApi>() {

    override suspend fun createInstance(): GalvenorInAppApi {
        // The condition is checked once per creation, so a later change only applies when the
        // instance is created again.
        val useDevApi = remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.cpsDevConditions.check()

        val config = GalvenorInAppApi.GalvenorConfig(
            url = if (useDevApi) {
                remoteSettingsGetter.analyticsConfig.additionalApiSettings.cpsDevApiV2Url
            } else {
                remoteSettingsGetter.analyticsConfig.additionalApiSettings.cpsApiV2Url
            },
            secret = remoteSettingsGetter.apiSign.secret,
            platform = remoteSettingsGetter.apiSign.platform,
        )

        val configSource = provider

        // Suspends on BaseApiProvider's mutex, and throws if building the base bundle throws.
        val error401Handler = baseApiProvider.provideError401Handler()

        // OkHttp runs application interceptors in the order they are added. Signing and the JSON
        // Content-Type header therefore happen before logging sees the request.
        val interceptors = listOf(
            SignatureInterceptor(config.secret),
            HeaderInterceptor(mapOf("Content-Type" to "application/json")),
            LoggingInterceptor(isDebug = false, httpDataStorage = httpDataStorage),
        )
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                // Fixed timeouts, independent of remote settings.
                readTimeout(120L, TimeUnit.SECONDS)
                writeTimeout(120L, TimeUnit.SECONDS)
                connectTimeout(120L, TimeUnit.SECONDS)

                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }
        val retrofitBuilder = newRetrofitBuilder(config.url)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        retrofitBuilder.client(okHttpClient.build())
        val retrofit = retrofitBuilder.build()

        // The injected ApiConfigAdapter is passed as the config source alongside the static
        // config.
        return CpsApiImpl(
            galvenorConfig = config,
            retrofit = retrofit,
            configSource = configSource,
            error401Handler = error401Handler,
            httpDataStorage = httpDataStorage,
        )
    }
}
