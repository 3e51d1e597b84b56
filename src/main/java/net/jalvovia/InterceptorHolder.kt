/*
 * Collects OkHttp interceptors at construction: with a non-null config it adds a header
 * interceptor and then a logging interceptor, while with a null config the list stays empty.
 */
package net.jalvovia

import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.endpoints.EndpointRepository.Config as UrlConfig
import okhttp3.Interceptor

class InterceptorHolder(
    val config: UrlConfig?,
    val httpDataStorage: HttpDataStorage
) {
    /**
     * Public and mutable, so callers can read or add to it after construction.
     */
    val interceptors: ArrayList<Interceptor> = ArrayList()

    init {
        if (config != null) {
            interceptors.add(
                HeaderInterceptor(
                    mapOf(
                        HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER
                    )
                )
            )
            interceptors.add(LoggingInterceptor(false, httpDataStorage))
        }
    }
}
