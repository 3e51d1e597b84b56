/*
 * Builds two interceptor chains and a Retrofit builder from a config. Each chain gets, in the same
 * order, a signature interceptor, a header interceptor adding the accept and content-type headers,
 * and a logging interceptor. Both chains are filled once in init.
 */
package app.network

import app.config4.ConfigApi
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import d40.k_2
import okhttp3.Interceptor

class RetrofitProvider(
    val config: ConfigApi.Config,
    val provider: ConfigApi.Numbered,
    val httpDataStorage: HttpDataStorage,
) {
    val interceptors: ArrayList<Interceptor> = ArrayList()

    /**
     * Filled like interceptors, except that its signature interceptor signs with
     * config.configSecret instead of config.secret.
     */
    val networkInterceptors: ArrayList<Interceptor> = ArrayList()

    init {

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

        networkInterceptors.add(
            SignatureInterceptor(config.configSecret)
        )

        networkInterceptors.add(
            HeaderInterceptor(
                headers = mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)
            )
        )

        networkInterceptors.add(
            LoggingInterceptor(isDebug = config.isDebug, httpDataStorage = httpDataStorage)
        )
    }

    /**
     * converterFactories() returns the builder's own mutable list, so the adds below change the
     * returned builder. Retrofit tries converters in the order they were added, so when
     * withConverter is true, k_2 is asked before Gson.
     */
    fun createConverterBuilder(withConverter: Boolean): Retrofit.Builder {
        val builder = newRetrofitBuilder(config.url)

        val converterFactories = builder.converterFactories()
        if (withConverter) {
            converterFactories.add(k_2())
        }

        // A lenient Gson also accepts malformed JSON, such as unquoted names or single-quoted
        // strings.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        converterFactories.add(GsonConverterFactory.create(gson))

        return builder
    }
}
