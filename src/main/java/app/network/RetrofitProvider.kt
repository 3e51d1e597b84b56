package app.network

import app.config4.ConfigApi
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import b40.p0_2
import c40.a_2
import com.google.gson.GsonBuilder
import d40.k_2
import okhttp3.Interceptor

class RetrofitProvider(
    val config: ConfigApi.Config,
    val provider: ConfigApi.Numbered,
    val httpDataStorage: HttpDataStorage,
) {
    val interceptors: ArrayList<Interceptor> = ArrayList()

    val networkInterceptors: ArrayList<Interceptor> = ArrayList()

    init {

        // OkHttp runs interceptors in the order added, so signing runs before headers and logging.
        interceptors.add(
            SignatureInterceptor(config.secret)
        )

        interceptors.add(
            HeaderInterceptor(
                headers = mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)
            )
        )

        interceptors.add(
            LoggingInterceptor(isDebug = config.isDebug, httpDataStorage = httpDataStorage)
        )

        // The network list is signed with configSecret, unlike the application list, which uses
        // secret.
        networkInterceptors.add(
            SignatureInterceptor(config.configSecret)
        )

        networkInterceptors.add(
            HeaderInterceptor(
                headers = mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)
            )
        )

        // Added last, so it runs after the signing and header interceptors.
        networkInterceptors.add(
            LoggingInterceptor(isDebug = config.isDebug, httpDataStorage = httpDataStorage)
        )
    }

    fun createConverterBuilder(withConverter: Boolean): p0_2.b_2 {
        val builder = newRetrofitBuilder(config.url)

        val converterFactories = builder.d
        if (withConverter) {
            // Added ahead of the Gson entry only when requested, so its position depends on the
            // flag.
            converterFactories.add(k_2())
        }

        val gson = GsonBuilder()
            .setLenient()
            .create()
        converterFactories.add(a_2(gson))

        return builder
    }
}
