/*
 * Creates the Zalvovik API as a DalvaZaApiImpl. The base URL comes from dalvaZaSettings, and
 * OkHttp gets a logging interceptor and 30-second timeouts. The Retrofit service is a
 * LeaderboardApi, and a VideosConfigAdapter supplies url and location read from
 * internalVideosApiProvider.
 */
package app.network.provider

import app.config.ApiSettings
import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.leaderboard2.LeaderboardApi
import app.network.parsing.newRetrofitBuilder
import app.network.provider.contract.InternalVideosApiProvider
import dalvaza.DalvaZaApiImpl
import com.google.gson.GsonBuilder
import zalvovik.ZalvovikApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class VideosApiProvider(
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
    val internalVideosApiProvider: InternalVideosApiProvider,
) : AbstractApiProvider<ZalvovikApi>() {

    /**
     * Created once per provider and bound to it; it reads internalVideosApiProvider through this
     * object on every access.
     */
    private val configProvider = VideosConfigAdapter(this)

    override suspend fun createInstance(): ZalvovikApi {
        // This URL is fixed for the instance's lifetime and becomes the Retrofit base URL. The
        // adapter's url is read live instead.
        val config = ZalvovikApi.Config(url = remoteSettingsGetter.localeConfig.additionalInfoSettings.dalvaZaSettings.apiUrl)

        val configSource = configProvider
        val interceptors = listOf(
            LoggingInterceptor(isDebug = false, httpDataStorage = httpDataStorage),
        )
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                readTimeout(30L, TimeUnit.SECONDS)
                writeTimeout(30L, TimeUnit.SECONDS)
                connectTimeout(30L, TimeUnit.SECONDS)

                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }
        val retrofitBuilder = newRetrofitBuilder(config.url)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        retrofitBuilder.client(okHttpClient.build())
        // The Retrofit service, the static config and the live adapter are all passed to
        // DalvaZaApiImpl.
        val apiService = retrofitBuilder.build().create(LeaderboardApi::class.java)

        return DalvaZaApiImpl(
            httpDataStorage = httpDataStorage,
            config = config,
            provider = configSource,
            dalvaZaRetrofitApi = apiService,
        )
    }
}
