/*
 * Builds the PassportCheckApi instance from two remote settings sections: the URL comes from the
 * analytics config and the key from the display config. Requests go through an OkHttp client with
 * 30-second timeouts and a logging interceptor, and Retrofit parses responses with lenient Gson.
 * The generated FnsApi proxy is wrapped by FnsApiImpl together with the config and the shared
 * HttpDataStorage.
 */
package app.network.provider

import app.fns.FnsApiImpl
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import passport.PassportCheckApi
import com.google.gson.GsonBuilder
import fnsapi.FnsApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import app.config.ApiSettings as RemoteSettingsGetter

class RemoteSettingsApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : AbstractApiProvider<PassportCheckApi>() {
    override suspend fun createInstance(): PassportCheckApi {
        // The URL and the key are read from remote settings when createInstance runs, so later changes to
        // those settings do not reach this config.
        val config = PassportCheckApi.Config(
            url = remoteSettingsGetter.getAnalyticsConfig().additionalApiSettings.fnsApiUrl,
            key = remoteSettingsGetter.getDisplayConfig().additionalSecuritySettings.fnsKey,
        )
        val okHttpInterceptors = listOf<Interceptor>(LoggingInterceptor(isDebug = false, httpDataStorage))
        // fold adds the interceptors to the builder one by one in list order, starting from the
        // builder that already has the timeouts.
        val okHttpClient = okHttpInterceptors.fold(
            OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
        ) { acc, interceptor ->
            acc.addInterceptor(interceptor)
        }
            .build()
        // The Retrofit base is config.url, the FNS URL passed in above.
        val retrofit = newRetrofitBuilder(baseUrl = config.url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
        // The key in config can reach FnsApi calls only through FnsApiImpl, since no interceptor
        // here adds it to requests.
        val fnsApi: FnsApi = retrofit.create(FnsApi::class.java)
        return FnsApiImpl(httpDataStorage, config, fnsApi)
    }
}
