/*
 * Builds a NetworkConfigApi by choosing a base URL from the settings, creating an OkHttp client
 * with logging, and wrapping a Retrofit OrdersRetrofitApi in VerificationApiImpl, which also
 * receives the config and the HTTP data storage.
 */
package app.network.provider

import app.config.ApiSettings
import app.config5.NetworkConfigApi
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import orders.OrdersRetrofitApi
import retrofit2.converter.gson.GsonConverterFactory
import verification.VerificationApiImpl

class RemoteConfigApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<NetworkConfigApi>() {

    override suspend fun createInstance(): NetworkConfigApi {
        // The dev URL is used only while cpsDevConditions.check() returns true; otherwise the
        // regular identification URL is used.
        val url =
            if (remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.cpsDevConditions.check()) remoteSettingsGetter.analyticsConfig.additionalApiSettings.identificationDevApiUrl else remoteSettingsGetter.analyticsConfig.additionalApiSettings.identificationApiUrl
        val config = NetworkConfigApi.Config(url)

        // Read, write and connect timeouts are each 120 seconds.
        val client = OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .apply {
                // The list holds only the logging interceptor, which shares httpDataStorage with
                // the returned API object.
                val interceptors =
                    mutableListOf<Interceptor>(LoggingInterceptor(false, httpDataStorage))
                interceptors.forEach { addInterceptor(it) }
            }.build()
        // Gson with serializeNulls writes null properties as explicit JSON nulls instead of
        // dropping them from request bodies.
        val api: OrdersRetrofitApi = newRetrofitBuilder(config.url).apply {
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create()
                )
            )
            client(client)
        }.build().create(OrdersRetrofitApi::class.java)

        return VerificationApiImpl(
            config = config,
            httpDataStorage = httpDataStorage,
            verificationRetrofitApi = api
        )
    }

}
