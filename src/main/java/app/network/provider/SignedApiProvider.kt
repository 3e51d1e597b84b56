/*
 * Creates the signed API service. The URL, secret and platform from the settings go into a
 * SignedApiBundle, whose interceptors configure a 30-second OkHttp client for a Retrofit
 * SignedApi. The bundle's header service, encrypt service and mapping are then passed to
 * SignedApiService together with the params and the Retrofit proxy.
 */
package app.network.provider

import app.config.ApiSettings
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import app.signed.SignedApiConfig
import app.signed.bundle.SignedApiBundle
import app.signed.remote.SignedApi
import app.videos.SignedApiService
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class SignedApiProvider(
    private val provider: SignedApiConfig.SignedApiProviderFactory,
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<SignedApiConfig>() {

    override suspend fun createInstance(): SignedApiConfig {
        // The secret and platform from apiSign travel inside params, so both the bundle and
        // SignedApiService receive them.
        val sign = remoteSettingsGetter.apiSign
        val bundle = SignedApiBundle(
            params = SignedApiConfig.SignedApiParams(
                url = remoteSettingsGetter.analyticsConfig.videoApiUrl,
                secret = sign.secret,
                platform = sign.platform
            ),
            providerFactory = provider,
            httpDataStorage = httpDataStorage
        )
        // Retrofit uses bundle.params.url, which is the same videoApiUrl set just above.
        val retrofit = newRetrofitBuilder(bundle.params.url).apply {
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create()
                )
            )
            val client = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
            // The interceptors are not chosen here; whatever the bundle exposes is added in its
            // own order.
            bundle.interceptors.forEach { client.addInterceptor(it) }
            client(client.build())
        }.build().create(SignedApi::class.java)
        return SignedApiService(
            apiHeaderService = bundle.apiHeaderService,
            params = bundle.params,
            encryptService = bundle.encryptService,
            api = retrofit,
            mapping = bundle.mapping
        )
    }

}
