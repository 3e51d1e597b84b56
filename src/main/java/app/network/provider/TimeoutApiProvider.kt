/*
 * Builds the IpInfoApi instance from a default IpInfoApi.Config, whose URL and timeoutMs set
 * Retrofit's base URL and all three OkHttp timeouts. The single logging interceptor records to the
 * shared HttpDataStorage, and the GeoIpApi proxy that Retrofit generates is wrapped by
 * IpInfoApiImpl.
 */
package app.network.provider

import app.geoip.GeoIpApi
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import ipinfo.IpInfoApi
import ipinfo2.IpInfoApiImpl
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class TimeoutApiProvider(
    private val httpDataStorage: HttpDataStorage
) : AbstractApiProvider<IpInfoApi>() {
    /**
     * A named entry point that returns whatever the inherited provide() yields for this provider.
     */
    suspend fun getIpInfoApi(): IpInfoApi = provide()

    override suspend fun createInstance(): IpInfoApi {
        val config = IpInfoApi.Config()
        val okHttpInterceptors = listOf<Interceptor>(LoggingInterceptor(isDebug = false, httpDataStorage))
        // timeoutMs is applied in milliseconds to read, write and connect alike, so one value
        // bounds each phase separately rather than the whole call.
        var okHttpClientBuilder = OkHttpClient.Builder()
            .readTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
            .connectTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
        okHttpInterceptors.forEach {
            okHttpClientBuilder = okHttpClientBuilder.addInterceptor(it)
        }
        val okHttpClient = okHttpClientBuilder.build()
        val retrofit = newRetrofitBuilder(config.url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
        val geoIpApi = retrofit.create(GeoIpApi::class.java)
        return IpInfoApiImpl(
            config = config,
            httpDataStorage = httpDataStorage,
            retrofitApi = geoIpApi,
        )
    }
}
