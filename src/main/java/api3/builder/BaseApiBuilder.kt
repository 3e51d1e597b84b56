/*
 * Assembles the main API component. An OkHttp client signs, adds headers to and logs each request.
 * A Retrofit instance on that client gets two converters. A ServiceHub then receives that Retrofit
 * along with the config, the callbacks, the drive config, the 401 handler and the HTTP data
 * storage.
 */
package api3.builder

import api.impl.ServiceHub
import api3.AppComponent
import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.Labeled
import api3.StringMapper
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import d40.k_2
import error401handler.api.Error401Handler
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the main API: one Retrofit on config.url, signed with config.secret and sending
 * config.headers, from which ServiceHub creates every API implementation.
 */
class BaseApiBuilder(
    private val config: BaseApiV1Config,
    private val authStateChanges: StringMapper,
    private val updateUserRestrictions: Labeled,
    private val baseApiV1DriveConfig: BaseApiV1DriveConfig,
    private val error401Handler: Error401Handler,
    private val httpDataStorage: HttpDataStorage,
) {
    /**
     * Each call builds a new client, Retrofit and ServiceHub, because nothing is cached here.
     */
    fun build(): AppComponent {
        // OkHttp chains application interceptors in the order they are added: signature first,
        // then headers, then logging innermost. Adding the Accept and Content-Type pairs after
        // config.headers means that on a duplicate key, those two pairs win.
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor(config.secret))
            .addInterceptor(
                HeaderInterceptor(
                    headers = config.headers +
                        mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)
                )
            )
            .addInterceptor(LoggingInterceptor(isDebug = config.isDebug, httpDataStorage = httpDataStorage))
            .build()
        // Retrofit asks converter factories in the order they are added, so k_2 gets the first
        // chance at each type. The lenient Gson converter takes the rest and also accepts JSON
        // that is not strict.
        val retrofit = newRetrofitBuilder(config.url)
            .client(client)
            .addConverterFactory(k_2())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
        // The string mapper is passed as the callback, and the labeled updater as the provider.
        return ServiceHub(
            config = config,
            retrofit = retrofit,
            callback = authStateChanges,
            provider = updateUserRestrictions,
            driveConfig = baseApiV1DriveConfig,
            error401Handler = error401Handler,
            httpDataStorage = httpDataStorage,
        )
    }
}
