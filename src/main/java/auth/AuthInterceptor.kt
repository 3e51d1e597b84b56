/*
 * Acts as an OkHttp interceptor that rebuilds each request, adding provider.id as the
 * Authorization header when it is non-null, then proceeds down the chain.
 */
package auth

import livechat.api.LiveChatApi.AuthInfo2
import okhttp3.Interceptor
import okhttp3.Response

// Добавляет заголовок Authorization, если провайдер его вернул
class AuthInterceptor(
    private val provider: AuthInfo2
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // id is read on every request, so the current value is used. addHeader appends, so any
            // Authorization header already present stays.
            provider.id?.let {
                addHeader("Authorization", it)
            }
        }.build()

        return chain.proceed(request)
    }
}
