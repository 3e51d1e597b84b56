package app.signed.bundle

import app.api2.SessionProvider
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.signed.SignedApiConfig
import okhttp3.Interceptor
import sport.provider.SportProviderMapper

/** What the signed API client is made of, built from one set of params. */
class SignedApiBundle(
    val params: SignedApiConfig.SignedApiParams,
    providerFactory: SignedApiConfig.SignedApiProviderFactory,
    httpDataStorage: HttpDataStorage,
) {
    /** The session and provider id that go with each request. */
    val apiHeaderService: SessionProvider = providerFactory

    /** Signs each request body with the API sign's secret. */
    val encryptService: Interceptor = SignatureInterceptor(params.secret)

    /** Maps the provider ids of the answers to video providers. */
    val mapping: SportProviderMapper = SportProviderMapper

    /** The client's interceptors, in order: signature, JSON headers, logging. */
    val interceptors: List<Interceptor> = listOf(
        encryptService,
        HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)),
        LoggingInterceptor(false, httpDataStorage),
    )
}
