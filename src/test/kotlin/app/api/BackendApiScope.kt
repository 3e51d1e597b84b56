package app.api

import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.Labeled
import api3.StringMapper
import api3.builder.BaseApiBuilder
import app.auth.AuthApi
import app.debounce.DebounceApiImpl
import app.httpdata.HttpDataStorage
import app.httpdata.TelroRaApi
import app.logging.HttpLogEntry
import app.config4.ConfigApi
import app.config5.NetworkConfigApi
import app.network.ApiCall
import app.api2.SessionProvider
import app.http.HeaderInterceptor
import app.network.parsing.newRetrofitBuilder
import app.network.provider.TimeoutApiProvider
import app.network.provider.contract.BaseApiProviderContract
import cps.CpsApiImpl
import email.debounce.EmailVerifier
import error401handler.api.Error401Handler
import galvenor.config.GalvenorInAppApi
import network.api.ApiService
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import retrofit2.converter.gson.GsonConverterFactory

/** Logs [login] in with [password] at the stand-in behind [url] through the app's login API: the session it opened. */
fun sessionAt(url: String, login: String, password: String) =
    runBlocking { backendApiScope(url).apiCall().provide().loginApi.loginWithCredentials(login, password).userInfo.session }

/**
 * The app's ApiScope with its main API built by BaseApiBuilder against [url] (the backend stand-in), signed in
 * with [session] when given, [verification] as its document-verification host, its CPS (payments, identification) API and its e-mail verifier on the same host unless [cps] is given, [admin]
 * as its admin host and [galvenor] as its subscriptions API; the other hosts are not called. [sessionOf], when given,
 * reads the session at each call, as the app's own provider reads the signed-in user's.
 */
fun backendApiScope(url: String, session: String? = null, cps: ApiCall<out ApiScope.MainApi>? = null, admin: ApiCall<ConfigApi> = notCalled(), galvenor: ApiCall<ApiService> = notCalled(), verification: ApiCall<NetworkConfigApi> = notCalled(), sessionOf: () -> String? = { session }): ApiScope {
    val storage = object : HttpDataStorage {
        override fun saveError(httpLogEntry: HttpLogEntry) = Unit
        override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
        override suspend fun logError(requestId: String, throwable: Throwable) = Unit
    }
    val error401Handler = object : Error401Handler {
        override val url = url
        override suspend fun couldRepeatRequest(session: String?, throwable: Throwable) = false
    }
    val config = BaseApiV1Config(
        url = url, secret = "s", headers = emptyMap(), platform = "android", timeShift = 0,
        xDeviceHeader = null, googleMetricsHeader = null, isChampComment2Allowed = false,
    )
    val component = BaseApiBuilder(
        config,
        object : StringMapper { override fun map(value: String) = value },
        object : Labeled { override val title: String? get() = sessionOf(); override val count = 1 },
        BaseApiV1DriveConfig(url, "", ""),
        error401Handler,
        storage,
    ).build()
    val main = object : BaseApiProviderContract {
        override val url: String? = url
        override suspend fun provide() = component
        override suspend fun provideError401Handler() = error401Handler
        override fun recreateInstance() = Unit
    }
    val sameHostCps = object : ApiCall<GalvenorInAppApi> {
        override val url: String? = url
        private val api by lazy {
            val http = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(mapOf("Content-Type" to "application/json"))).build()
            val sessions = object : SessionProvider { override fun token() = sessionOf(); override fun providerId() = 1; override fun baseUrl() = url }
            CpsApiImpl(GalvenorInAppApi.GalvenorConfig(url, "s", "android"), newRetrofitBuilder(url).addConverterFactory(GsonConverterFactory.create()).client(http).build(), sessions, error401Handler, storage)
        }
        override suspend fun provide(): GalvenorInAppApi = api
        override fun recreateInstance() = Unit
    }
    val sameHostEmailVerifier = object : ApiCall<EmailVerifier> {
        override val url: String? = url
        override suspend fun provide(): EmailVerifier =
            DebounceApiImpl(storage, EmailVerifier.Config(url), newRetrofitBuilder(url).addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java))
        override fun recreateInstance() = Unit
    }
    return ApiScope(
        main, admin, TimeoutApiProvider(storage), cps ?: sameHostCps, notCalled(), galvenor, notCalled(), notCalled(), verification,
        sameHostEmailVerifier, notCalled(), notCalled(), notCalled(), {},
    )
}

private fun <T : TelroRaApi> notCalled(): ApiCall<T> = object : ApiCall<T> {
    override val url: String? = null
    override suspend fun provide(): T = throw UnsupportedOperationException("not this job's host")
    override fun recreateInstance() = Unit
}
