/*
 * Builds the EmailVerifier instance from the locale config. The email verifier URL becomes both
 * the config URL and the Retrofit base URL, and an OkHttp client with 30-second timeouts and a
 * logging interceptor carries the calls. The AuthApi proxy that Retrofit generates is wrapped by
 * DebounceApiImpl together with the shared HttpDataStorage.
 */
package app.network.provider

import app.auth.AuthApi
import app.config.ApiSettings
import app.debounce.DebounceApiImpl
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import email.debounce.EmailVerifier
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class DefaultApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
) : AbstractApiProvider<EmailVerifier>() {
    override suspend fun createInstance(): EmailVerifier {
        // The URL is read once per createInstance call, so the resulting client keeps whatever
        // value localeConfig held at that moment.
        val config = EmailVerifier.Config(url = remoteSettingsGetter.localeConfig.emailVerifierUrl)
        val okHttpInterceptors = listOf<Interceptor>(LoggingInterceptor(isDebug = false, httpDataStorage))
        val okHttpClient = okHttpInterceptors.fold(
            OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
        ) { acc, interceptor ->
            acc.addInterceptor(interceptor)
        }
            .build()
        // Lenient Gson accepts slightly malformed JSON instead of failing the parse; the base URL
        // comes from the settings.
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
        // DebounceApiImpl receives this AuthApi proxy and is what callers get back as the
        // EmailVerifier.
        val debounceApi: AuthApi = retrofit.create(AuthApi::class.java)
        return DebounceApiImpl(httpDataStorage, config, debounceApi)
    }
}
