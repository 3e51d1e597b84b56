/*
 * Adds a fixed set of headers to every request that passes through it, then hands the rebuilt
 * request on down the OkHttp chain.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val headers: Map<String, String>
) : Interceptor {
    companion object {
        @JvmField
        val ACCEPT_HEADER: Pair<String, String> = Pair("Accept", "application/json")

        @JvmField
        val CONTENT_TYPE_HEADER: Pair<String, String> = Pair("Content-Type", "application/json")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        for ((key, value) in this.headers) {
            // addHeader appends, so a name already on the request ends up carrying both values.
            requestBuilder.addHeader(key, value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
