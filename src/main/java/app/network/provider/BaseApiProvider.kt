/*
 * Lazily builds, under a mutex, a bundle pairing the base API component with the 401 handler made
 * from the same settings, and caches it so that both provide methods return the same instances. A
 * build reads the host from ProxyResolver, signing and drive settings from ApiSettings and the FCM
 * token from storage. It also publishes the resulting config to NullFlows and NullStateHolder.
 * recreateInstance does not take the mutex: it bumps a counter, clears the cache and launches a
 * rebuild on the IO scope. The counter lets a build that overlapped a recreation avoid being
 * cached.
 */
package app.network.provider

import api3.AppComponent
import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.builder.BaseApiBuilder
import app.config.ApiSettings
import app.contract.NullFlows
import app.contract.NullStateHolder
import app.httpdata.HttpDataStorage
import app.livechat2.MessagingTokenStorage
import error401handler.api.Error401Handler
import app.network.auth.builder.Error401HandlerBuilder
import app.network.provider.contract.BaseApiProviderContract
import app.network.provider.contract.InternalBaseApiHelper
import app.proxy2.ProxyResolver
import com.bumptech.glide.manager.g_2
import com.welteza.app.model.CHAMP_COMMENT_2_ALLOWED
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BaseApiProvider(
    private val commonStorage: MessagingTokenStorage,
    private val httpDataStorage: HttpDataStorage,
    private val proxyModeProvider: ProxyResolver,
    private val remoteSettingsGetter: ApiSettings,
    private val internalBaseApiHelper: InternalBaseApiHelper,
) : BaseApiProviderContract, CoroutineScope {

    /**
     * SupervisorJob keeps the scope alive after a failed child, so later recreateInstance calls
     * can still launch rebuilds.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Null means not built yet or invalidated. provideBundle writes it under the mutex,
     * recreateInstance writes it without the mutex, and url reads it without the mutex.
     */
    internal var bundle: ProviderBundle? = null

    /** Counts the recreations, so that a bundle built while one came in (for the old settings) is not kept. */
    @Volatile
    private var recreations = 0

    /**
     * A kotlinx Mutex is not reentrant, so calling provideBundle from inside withLock would
     * suspend forever.
     */
    internal val mutex = Mutex()

    /**
     * Suspends while another caller holds the mutex, then returns the cached or freshly built
     * component.
     */
    override suspend fun provide(): AppComponent {
        val existBundle = provideBundle()
        return existBundle.baseApi
    }

    /**
     * Comes from the same bundle as provide(), so the handler always matches the API built from
     * the same params.
     */
    override suspend fun provideError401Handler(): Error401Handler {
        return provideBundle().error401Handler
    }

    // Нельзя вызывать внутри withLock мьютекса mutex
    private suspend fun provideBundle(): ProviderBundle {
        return mutex.withLock {
            // Если инстанс создан
            bundle?.let { existBundle ->
                return@withLock existBundle
            }

            // Snapshot taken before any settings are read; it is compared with the counter after
            // the build.
            val seen = recreations
            val proxyMode = proxyModeProvider.resolve()
            // A null host becomes an empty URL and is also used as the drive URL fallback.
            val baseUrl = proxyMode.fetchHost().orEmpty()

            //step 1. Server time shift
            val tz = GregorianCalendar()
            // rawOffset ignores daylight saving. For UTC+3 it is 10_800_000 ms, which gives 180
            // minutes and a shift of 180 - 360 = -180.
            val offset = tz.timeZone.rawOffset.toLong()
            val offsetMinutes = TimeUnit.MINUTES.convert(offset, TimeUnit.MILLISECONDS)
            val serverTimeShiftMinutes = offsetMinutes - 360

            val secret = remoteSettingsGetter.apiSign.secret
            val envHeaders = remoteSettingsGetter.analyticsConfig.headers
            val platform = remoteSettingsGetter.apiSign.platform

            val apiSettings = remoteSettingsGetter.localeConfig.driveSettings

            val error401HandlerParams = Error401Handler.Params(
                url = baseUrl,
                secret = secret,
                headers = envHeaders,
                platform = platform,
            )

            // Built first because BaseApiBuilder below takes this handler as input.
            val error401Handler = Error401HandlerBuilder(
                params = error401HandlerParams,
                logoutUseCase = internalBaseApiHelper,
                refreshSessionUseCaseV2 = internalBaseApiHelper,
                httpDataStorage = httpDataStorage
            ).build()

            //step 3. new base api
            val baseApiV1Config = BaseApiV1Config(
                url = baseUrl,
                secret = secret,
                headers = envHeaders,
                platform = platform,
                timeShift = serverTimeShiftMinutes.toInt(),
                xDeviceHeader = commonStorage.getFcmToken(),
                googleMetricsHeader = g_2.a(
                    commonStorage.getFcmToken(),
                    remoteSettingsGetter.displayConfig.googleMetrics,
                ),
                isChampComment2Allowed = CHAMP_COMMENT_2_ALLOWED
            )

            // The drive URL falls back to baseUrl when apiUrl is null.
            val baseApi = BaseApiBuilder(
                config = baseApiV1Config,
                authStateChanges = internalBaseApiHelper,
                updateUserRestrictions = internalBaseApiHelper,
                baseApiV1DriveConfig = BaseApiV1DriveConfig(
                    url = apiSettings.apiUrl ?: baseUrl,
                    path = apiSettings.apiPath,
                    location = apiSettings.location,
                ),
                error401Handler = error401Handler,
                httpDataStorage = httpDataStorage,
            ).build()

            val baseApiBundle = ProviderBundle(
                baseApi = baseApi,
                error401Handler = error401Handler,
            )

            // This runs before the caching decision, so even a build that is later discarded
            // publishes its config; a blank URL is published as null.
            NullFlows.sharedEmptyFlow.value = baseApiV1Config.url.takeIf { !it.isNullOrBlank() }
            NullStateHolder.state.value = baseApiV1Config

            // Cached only after every builder above returned, and only when no recreation came in
            // meanwhile. If one throws, bundle stays null and the next call retries.
            if (seen == recreations) bundle = baseApiBundle
            // Example: seen is 2 and recreateInstance raises the counter to 3 mid-build, so the
            // cache stays null. The provide launched by that recreation waits on the mutex and
            // then rebuilds with fresh settings.
            if (seen != recreations) bundle = null

            // This caller still gets the bundle it built, even when it was not cached.
            return@withLock baseApiBundle
        }
    }

    /**
     * Callable from non-suspending code. A build already holding the mutex detects the bump
     * through recreations.
     */
    override fun recreateInstance() {
        recreations++
        bundle = null

        // Явно пересоздаемся
        launch {
            // Any builder exception is swallowed here, and bundle stays null so the next provide
            // call retries.
            runCatching { provide() }
        }
    }

    /**
     * Null until a build is cached, and again after recreateInstance until the rebuild finishes.
     */
    override val url: String?
        get() {
            return bundle?.baseApi?.url
        }

    /**
     * Keeps the two objects together so they are replaced as one.
     */
    internal class ProviderBundle(
        val baseApi: AppComponent,
        val error401Handler: Error401Handler,
    )
}
