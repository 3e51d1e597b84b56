/*
 * Builds the TrackingApi instance. An OkHttp client with 20-second read, write and connect
 * timeouts and one logging interceptor backs a Retrofit instance that parses with lenient Gson.
 * The RotatorRetrofitApi proxy it generates is handed, with a default TrackingApi.Config, to
 * RotatorApiImpl.
 */
package app.network.provider

import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import net.torranor.TrackingApi
import rotator.RotatorApiImpl
import rotatorapi.RotatorRetrofitApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class ConnectivityApiProvider(
    private val httpDataStorage: HttpDataStorage
) : AbstractApiProvider<TrackingApi>() {
    override suspend fun createInstance(): TrackingApi {
        val config = TrackingApi.Config()
        val okHttpInterceptors = listOf<Interceptor>(LoggingInterceptor(isDebug = false, httpDataStorage))
        // fold starts from the builder that already has the timeouts and adds each interceptor in
        // list order, so the order of okHttpInterceptors is the order OkHttp runs them.
        val okHttpClient = okHttpInterceptors.fold(
            OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
        ) { acc, interceptor ->
            acc.addInterceptor(interceptor)
        }
            .build()
        // Unlike the other providers, the base URL here is fixed in code rather than read from a
        // config or from settings.
        val retrofit = newRetrofitBuilder(baseUrl = "https://google.com/")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
        val rotatorApi = retrofit.create(RotatorRetrofitApi::class.java)
        return RotatorApiImpl(
            httpDataStorage = httpDataStorage,
            config = config,
            rotatorApi = rotatorApi
        )
    }
}
