package app.network.auth.builder

import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import error401handler.Error401HandlerImpl
import error401handler.api.Error401Handler
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/**
 * Builds the 401 handler with its own re-login client: signed with params.secret and sending
 * params.headers, as the main API client is. logoutUseCase clears and saves the session,
 * refreshSessionUseCaseV2 supplies the device token, session and language.
 */
class Error401HandlerBuilder(
    private val params: Error401Handler.Params,
    private val logoutUseCase: Error401Handler.Callback,
    private val refreshSessionUseCaseV2: Error401Handler.Provider,
    private val httpDataStorage: HttpDataStorage,
) {
    fun build(): Error401Handler {
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor(params.secret))
            .addInterceptor(
                HeaderInterceptor(
                    headers = params.headers +
                        mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)
                )
            )
            .addInterceptor(LoggingInterceptor(isDebug = false, httpDataStorage = httpDataStorage))
            .build()
        val retrofit = newRetrofitBuilder(params.url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return Error401HandlerImpl(
            httpDataStorage = httpDataStorage,
            config = params,
            callback = logoutUseCase,
            provider = refreshSessionUseCaseV2,
            reLoginRetrofitApi = retrofit.create(),
        )
    }
}
