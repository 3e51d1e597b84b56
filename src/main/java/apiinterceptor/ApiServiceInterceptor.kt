package apiinterceptor

import network.api.ApiService
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each Galvenor API request with the config's secret key and asks for JSON. */
class ApiServiceInterceptor(private val config: ApiService.Config) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Authorization", "SecretKey ${config.secretKey}")
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .build()
    )
}
