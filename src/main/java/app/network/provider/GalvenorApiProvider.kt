/*
 * Builds the ApiService instance only after a device UUID has been obtained from the injected
 * Galvenor object. createInstance first reads the URL, timeout value and secret key from the
 * analytics settings. It then suspends in getGalvenorDeviceUUID, whose callback subscription races
 * a two-second timer. The UUID goes into ApiService.Config, which feeds both ApiServiceInterceptor
 * and the OkHttp timeouts. The OperationsSyncApi proxy from Retrofit is wrapped by the
 * implementation imported as SubscriptionApiImpl.
 */
package app.network.provider

import app.http.LoggingInterceptor
import app.httpdata.HttpDataStorage
import app.network.parsing.newRetrofitBuilder
import app.subscription.GalvenorApiImpl as SubscriptionApiImpl
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.api.ApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import operations.OperationsSyncApi
import retrofit2.converter.gson.GsonConverterFactory
import app.config.ApiSettings as RemoteSettingsGetter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import apiinterceptor.ApiServiceInterceptor

class GalvenorApiProvider(
    private val galvenor: Galvenor,
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : AbstractApiProvider<ApiService>() {
    /**
     * Suspends until Galvenor reports a device UUID and throws if none arrives within 2 seconds.
     */
    override suspend fun createInstance(): ApiService {
        val apiCredentials = remoteSettingsGetter.getAnalyticsConfig().additionalApiSettings.galvenorApiSettings
        val galvenorDeviceUUID = getGalvenorDeviceUUID()
        // timeoutMs never drops below 10000: a settings value of 3000 gives 10000, while 45000 is
        // used as is.
        val config = ApiService.Config(
            url = apiCredentials.apiUrl,
            timeoutMs = maxOf(10000L, apiCredentials.timestamp),
            secretKey = apiCredentials.secretKey,
            deviceUUID = galvenorDeviceUUID,
        )
        // ApiServiceInterceptor is added before the logging interceptor, so it sees each request
        // first and the logger sees the request after it has passed through.
        val okHttpInterceptors = listOf<Interceptor>(
            ApiServiceInterceptor(config),
            LoggingInterceptor(isDebug = false, httpDataStorage)
        )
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
        val operationsSyncApi = retrofit.create(OperationsSyncApi::class.java)
        return SubscriptionApiImpl(
            httpDataStorage = httpDataStorage,
            config = config,
            retrofitApi = operationsSyncApi,
        )
    }

    /**
     * Turns Galvenor's callback-based UUID subscription into a single suspending call.
     */
    private suspend fun getGalvenorDeviceUUID(): String {
        // Holds the handle returned by subscribeDeviceUuid so the subscription can be disposed
        // after either outcome.
        var subscription: String? = null
        // resumed ensures the continuation is resumed once. Whichever of the callback and the
        // timer wins compareAndSet(false, true) resumes it, and the other returns without acting.
        val resumed = AtomicBoolean(false)
        val deviceUUID = suspendCoroutine<String> { continuation ->
            // Fails if Galvenor does not report a device UUID within 2 seconds.
            val timeoutJob = CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                delay(2000)
                if (!resumed.compareAndSet(false, true)) return@launch
                subscription?.let { galvenor.disposeDeviceUuidSubscription(it) }
                continuation.resumeWithException(
                    Exception("Failed to get device UUID from Galvenor SDK. It is necessary to initialize galvenor.")
                )
            }
            subscription = galvenor.subscribeDeviceUuid { deviceUUID ->
                if (!resumed.compareAndSet(false, true)) return@subscribeDeviceUuid
                // Cancelling the timer stops its pending delay, so a UUID delivered in time leaves
                // no timeout job running.
                timeoutJob.cancel()
                continuation.resume(deviceUUID)
            }
        }
        // Reached only on success, since the timeout path throws out of suspendCoroutine.
        // Disposing here stops further UUID callbacks, which would be ignored anyway because
        // resumed is already true.
        subscription?.let {
            galvenor.disposeDeviceUuidSubscription(it)
        }
        return deviceUUID

    }
}
