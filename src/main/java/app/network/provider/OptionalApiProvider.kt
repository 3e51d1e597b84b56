/*
 * Builds the EndpointRepository instance, or returns NoOpJsCheckerApi when no usable auth URL is
 * configured. A blank or missing URL from the auth settings yields a null config.
 * InterceptorHolder receives that config with the HttpDataStorage, and it supplies the config, the
 * interceptors and the storage used to build the real client. When a config exists, an OkHttp
 * client with 15-second timeouts and the holder's interceptors backs a lenient-Gson Retrofit,
 * whose JsCheckerRetrofitApi proxy is wrapped by JsCheckerApiImpl.
 */
package app.network.provider

import app.httpdata.HttpDataStorage
import app.network.endpoints.EndpointRepository
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import jschecker.JsCheckerApiImpl
import jschecker.NoOpJsCheckerApi
import net.jalvovia.InterceptorHolder
import okhttp3.OkHttpClient
import jscheckerapi.JsCheckerRetrofitApi
import retrofit2.converter.gson.GsonConverterFactory
import app.config.ApiSettings as RemoteSettingsGetter
import java.util.concurrent.TimeUnit

class OptionalApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : AbstractApiProvider<EndpointRepository>() {
    override suspend fun createInstance(): EndpointRepository {
        // takeIf turns an empty or whitespace-only URL into null, so such a URL is treated like a
        // missing one.
        val authConfig = remoteSettingsGetter.getAuthConfig().url
            ?.takeIf { it.isNotBlank() }
            ?.let { EndpointRepository.Config(it) }
        val interceptorHolder = InterceptorHolder(authConfig, httpDataStorage)
        // The branch follows interceptorHolder.config, not authConfig directly, so the holder
        // decides which config is used.
        return when (val config = interceptorHolder.config) {
            null -> NoOpJsCheckerApi
            else -> {
                val retrofit = newRetrofitBuilder(config.url)
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder()
                                .setLenient()
                                .create()
                        )
                    )
                    .client(
                        OkHttpClient.Builder()
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .apply {
                                interceptorHolder.interceptors.forEach {
                                    addInterceptor(it)
                                }
                            }
                            .build()
                    )
                    .build()
                val jsCheckerApi: JsCheckerRetrofitApi = retrofit.create(JsCheckerRetrofitApi::class.java)
                return JsCheckerApiImpl(config, interceptorHolder.httpDataStorage, jsCheckerApi)
            }
        }
    }
}
