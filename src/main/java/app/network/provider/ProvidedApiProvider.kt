/*
 * Builds the LiveChatApi instance from the injected AuthInfo2 and the locale live-chat settings.
 * The settings URL becomes both the config URL and the Retrofit base URL, and calls go through an
 * OkHttp client with 120-second timeouts. The CustomerActionApi proxy that Retrofit generates is
 * wrapped by LivechatApiImpl, which also receives the same AuthInfo2.
 */
package app.network.provider

import app.config.ApiSettings
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.livechat3.LivechatApiImpl
import app.network.parsing.newRetrofitBuilder
import auth.AuthInterceptor
import com.google.gson.GsonBuilder
import customerapi.CustomerActionApi
import livechat.api.LiveChatApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class ProvidedApiProvider(
    private val provider: LiveChatApi.AuthInfo2,
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<LiveChatApi>() {
    override suspend fun createInstance(): LiveChatApi {
        val config = LiveChatApi.LiveChatConfig(remoteSettingsGetter.localeConfig.livechatSettings.apiUrl)
        // AuthInterceptor comes first, so each request passes through it before the logging
        // interceptor, and the logged request includes whatever it changed.
        val okHttpInterceptors = listOf<Interceptor>(
            AuthInterceptor(provider),
            LoggingInterceptor(isDebug = false, httpDataStorage),
        )
        // The 120-second timeouts are the longest among these providers.
        val okHttpClient = okHttpInterceptors.fold(
            OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
        ) { acc, interceptor ->
            acc.addInterceptor(interceptor)
        }
            .build()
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
        val customerActionApi: CustomerActionApi = retrofit.create(CustomerActionApi::class.java)
        return LivechatApiImpl(config, httpDataStorage, provider, customerActionApi)
    }
}
