/*
 * Assembles the SBA API. The base URL comes from sbaSettings, a 401 handler is taken from the base
 * provider, and a Retrofit SbaRetrofitApi runs over a 60-second OkHttp client that adds a JSON
 * Content-Type header and logging. All of this is then handed to SbaApiImpl together with
 * ruApiProvider.
 */
package app.network.provider

import app.config.ApiSettings
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.impl.AdditionalApiProvider
import app.network.provider.BaseApiProvider as BaseApiProviderImpl
import app.network.parsing.newRetrofitBuilder
import app.sba.SbaApi
import app.sba.remote.SbaRetrofitApi
import app.sba2.SbaApiImpl
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class SbaApiProviderImpl(
    private val ruApiProvider: AdditionalApiProvider.ApiConfigAdapter,
    private val httpDataStorage: HttpDataStorage,
    private val baseApiProvider: BaseApiProviderImpl,
    private val remoteSettingsGetter: ApiSettings
) : AbstractApiProvider<SbaApi>() {

    override suspend fun createInstance(): SbaApi {
        val config = SbaApi.SbaConfigHolder(remoteSettingsGetter.localeConfig.additionalInfoSettings.sbaSettings.apiUrl)
        // The handler is not attached to the OkHttp client here; it is only passed on to
        // SbaApiImpl.
        val handler = baseApiProvider.provideError401Handler()
        // OkHttp runs application interceptors in the order they are added, so the Content-Type
        // header is already set when LoggingInterceptor sees the request.
        val interceptors =
            listOf<Interceptor>(
                HeaderInterceptor(
                    mapOf("Content-Type" to "application/json")
                ),
                LoggingInterceptor(false, httpDataStorage)
            )

        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
        // The builder stays unbuilt until it is passed to Retrofit below, so interceptors added
        // here apply to the final client.
        interceptors.forEach { client.addInterceptor(it) }

        val api: SbaRetrofitApi = newRetrofitBuilder(config.url).apply {
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create()
                )
            )
            client(client.build())
        }.build().create(SbaRetrofitApi::class.java)
        return SbaApiImpl(
            ruApiProvider = ruApiProvider,
            error401Handler = handler,
            httpDataStorage = httpDataStorage,
            config = config,
            sbaRetrofitApi = api
        )
    }

}
