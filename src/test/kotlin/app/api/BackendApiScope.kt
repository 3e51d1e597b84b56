package app.api

import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.Labeled
import api3.StringMapper
import api3.builder.BaseApiBuilder
import app.httpdata.HttpDataStorage
import app.httpdata.TelroRaApi
import app.logging.HttpLogEntry
import app.network.ApiCall
import app.network.provider.TimeoutApiProvider
import app.network.provider.contract.BaseApiProviderContract
import error401handler.api.Error401Handler
import network.api.ApiService

/**
 * The app's ApiScope with its main API built by BaseApiBuilder against [url] (the backend stand-in), signed in
 * with [session] when given, [cps] as its identification (CPS) API and [galvenor] as its subscriptions API; the other hosts are not called.
 */
fun backendApiScope(url: String, session: String? = null, cps: ApiCall<out ApiScope.MainApi> = notCalled(), galvenor: ApiCall<ApiService> = notCalled()): ApiScope {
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
        object : Labeled { override val title: String? = session; override val count = 1 },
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
    return ApiScope(
        main, notCalled(), TimeoutApiProvider(storage), cps, notCalled(), galvenor, notCalled(), notCalled(), notCalled(),
        notCalled(), notCalled(), notCalled(), notCalled(),
    )
}

private fun <T : TelroRaApi> notCalled(): ApiCall<T> = object : ApiCall<T> {
    override val url: String? = null
    override suspend fun provide(): T = throw UnsupportedOperationException("not this job's host")
    override fun recreateInstance() = Unit
}
