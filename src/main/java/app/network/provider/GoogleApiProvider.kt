/*
 * Builds the client for the TelroRaApi: createInstance makes a device config from the device UUID,
 * sets up Retrofit against a fixed base URL with a lenient Gson converter, six second timeouts and
 * a single non-debug logging interceptor, and wraps the generated retrofit interface in
 * TelroRaApiImpl together with the storage and that device config.
 */
package app.network.provider

import app.telrora.TelroRaApiImpl
import app.telrora.TelroRaRetrofitApi
import app.http.LoggingInterceptor
import app.httpdata.TelroRaApi
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import com.google.gson.GsonBuilder
import com.welteza.app.model.DeviceUUIDProvider
import device.config.DeviceConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class GoogleApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val deviceUUIDProvider: DeviceUUIDProvider
) : AbstractApiProvider<TelroRaApi>() {

    override suspend fun createInstance(): TelroRaApi {
        val deviceUUID = deviceUUIDProvider.getDeviceUUID()
        val googleConfig = DeviceConfig(deviceUUID = deviceUUID)

        val telroRaRetrofitApi = ArrayList<Interceptor>().apply {
            add(LoggingInterceptor(isDebug = false, httpDataStorage))
        }.run {
            val easeBaseUrl = "https://google.com/"

            val retrofitBuilder = newRetrofitBuilder(baseUrl = easeBaseUrl)

            // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted
            // names.
            val gson = GsonBuilder()
                .setLenient().create()
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))

            retrofitBuilder.client(
                OkHttpClient.Builder().apply {
                    readTimeout(6L, TimeUnit.SECONDS)
                    writeTimeout(6L, TimeUnit.SECONDS)
                    connectTimeout(6L, TimeUnit.SECONDS)

                    // Inside apply, this is the client builder, so the label is needed to reach
                    // the interceptor list.
                    for (interceptor in this@run) addInterceptor(interceptor)

                }.build()
            )

            retrofitBuilder
                .build()
                .create(TelroRaRetrofitApi::class.java)
        }

        return TelroRaApiImpl(
            httpDataStorage = httpDataStorage,
            deviceConfig = googleConfig,
            telroRaRetrofitApi
        )
    }
}
