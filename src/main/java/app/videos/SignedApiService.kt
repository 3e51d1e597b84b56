package app.videos

import app.api2.SessionProvider
import app.signed.SignedApiConfig
import app.signed.remote.SignedApi
import okhttp3.Interceptor
import sport.provider.SportProviderMapper

/** The signed videos API client: the Retrofit service and the bundle's services it was built with. */
class SignedApiService(
    val apiHeaderService: SessionProvider,
    val params: SignedApiConfig.SignedApiParams,
    val encryptService: Interceptor,
    val api: SignedApi,
    val mapping: SportProviderMapper,
) : SignedApiConfig {
    override val url: String = params.url

    /** The session source the videos lambdas read. */
    val provider: SessionProvider get() = apiHeaderService
}
