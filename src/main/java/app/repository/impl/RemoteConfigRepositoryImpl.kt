/*
 * Picks a remote configuration source, applies it to the app's settings and publishes which source
 * is now in effect. At construction it applies the stored admin config if there is one, or else an
 * empty map source. refreshConfig tries the admin API first, then Firestore, then the stored copy,
 * then the empty defaults. Every branch runs apply, then apiScope.onConfigChanged, then
 * handleParams, and only then sets configState. Only an admin result is written to storage, and
 * setRefreshParams starts the same refresh on this object's own scope.
 */
package app.repository.impl

import android.app.Application
import app.api.ApiScope
import app.config.ApiSettings
import app.config.ConfigApplier
import app.config.DocumentMapSource
import app.config.EmptyMapSource
import app.config.JsonMapSource
import app.config.MutableSettings
import app.config3.AppConfig
import app.contract.AppLogger
import app.contract.NavCmdPipelineAlias
import app.livechat2.BalanceStorage
import app.livechat2.SelectionStorage
import app.network.provider.AdminApiProvider
import app.repository.RemoteConfigRepository
import app.repository.RemoteConfigRepository.RefreshConfigParams
import app.util.Function1SuccessListener
import app.util.ResumeOnCancelListener
import app.util.ResumeOnFailureListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.navCmd.UpdateDialogNavCmd
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class RemoteConfigRepositoryImpl(
    application: Application,
    gameSettings: BalanceStorage,
    remoteSettingsSetter: MutableSettings,
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val firebaseFirestore: FirebaseFirestore,
    private val ixreRenPipeline: NavCmdPipelineAlias,
    private val remoteConfigStorage: SelectionStorage,
    private val remoteSettingsGetter: ApiSettings,
) : RemoteConfigRepository, CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling this scope, so later setRefreshParams
     * calls can still start refreshes off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private val remoteSettings = ConfigApplier(application, gameSettings, remoteSettingsSetter)

    /**
     * Holds the source whose settings were applied last; it is only set after those settings are
     * applied.
     */
    private val configState: MutableStateFlow<RemoteConfigSource>
    /**
     * The same state flow, exposed read-only, so a new collector gets the current source at once
     * and then each change.
     */
    private val configSourceFlow: Flow<RemoteConfigSource>

    init {
        // This reads what the last successful admin fetch in refreshConfig stored, so startup
        // reuses the admin values before any network call.
        val loadedConfig = remoteConfigStorage.getSelection()
        val initState = if (loadedConfig != null) {
            remoteSettings.apply(loadedConfig)
            logger.logWithTag("get cached config from admin and set", "RemoteConfig")
            RemoteConfigSource.CACHED_FROM_ADMIN
        } else {
            remoteSettings.apply(EmptyMapSource)
            logger.logWithTag("set default config", "RemoteConfig")
            RemoteConfigSource.DEFAULT
        }

        // The state is created only after the settings are applied, so the first value of
        // getSource matches the settings already in place.
        configState = MutableStateFlow(initState)
        configSourceFlow = configState

        // Called after apply so the API scope sees the settings that were just applied.
        apiScope.onConfigChanged()
    }

    /**
     * Converts elapsed milliseconds to seconds for the log, for example 2500 ms gives "2.5".
     */
    private fun elapsedSeconds(startTime: Long): String {
        return ((System.currentTimeMillis() - startTime) / 1000f)
            .toString()
    }

    override fun getSourceFlow(): Flow<RemoteConfigSource> = configSourceFlow

    override fun getSource(): RemoteConfigSource = configState.value

    /**
     * This returns at once. Use refreshConfig to wait for the result.
     */
    override fun setRefreshParams(params: RefreshConfigParams) {
        launch {
            refreshConfig(params)
        }
    }

    /**
     * The order in each branch matters: handleParams reads settings through remoteSettingsGetter,
     * so it must follow apply, and collectors of the source flow hear of the new source only after
     * params are handled.
     */
    override suspend fun refreshConfig(params: RefreshConfigParams) {
        val startTime = System.currentTimeMillis()

        val fromAdmin = getConfigFromAdmin()
        if (fromAdmin != null) {
            remoteSettings.apply(fromAdmin)
            // Only admin results are persisted, so the cache branch below and the next startup
            // reuse the last admin config, never a Firestore one.
            remoteConfigStorage.setSelection(fromAdmin)

            apiScope.onConfigChanged()

            handleParams(params)

            configState.value = RemoteConfigSource.REMOTE_FROM_ADMIN

            logger.logWithTag("get config from admin and cache it, took = " + elapsedSeconds(startTime) + " seconds", "RemoteConfig")
        } else {
            val fromFB = getConfigFromFB()

            if (fromFB != null) {
                remoteSettings.apply(fromFB)

                apiScope.onConfigChanged()

                handleParams(params)

                configState.value = RemoteConfigSource.REMOTE_FROM_FB

                logger.logWithTag("can't get config from admin", "RemoteConfig")
                logger.logWithTag("get config from firebase, took = " + elapsedSeconds(startTime) + " seconds", "RemoteConfig")
            } else {
                // Reached when both remote fetches gave null. It applies the last stored admin
                // config again.
                val fromCache = remoteConfigStorage.getSelection()
                if (fromCache != null) {
                    remoteSettings.apply(fromCache)

                    apiScope.onConfigChanged()

                    handleParams(params)

                    configState.value = RemoteConfigSource.CACHED_FROM_ADMIN

                    logger.logWithTag("can't get config from admin", "RemoteConfig")
                    logger.logWithTag("can't get config from firebase", "RemoteConfig")
                    logger.logWithTag("get config from cache, took = " + elapsedSeconds(startTime) + " seconds", "RemoteConfig")
                } else {
                    remoteSettings.apply(EmptyMapSource)

                    apiScope.onConfigChanged()

                    handleParams(params)

                    configState.value = RemoteConfigSource.DEFAULT

                    logger.logWithTag("can't get config from admin", "RemoteConfig")
                    logger.logWithTag("can't get config from firebase", "RemoteConfig")
                    logger.logWithTag("can't get config from cache", "RemoteConfig")
                    logger.logWithTag("set default config, took = " + elapsedSeconds(startTime) + " seconds", "RemoteConfig")
                }
            }
        }
    }

    /**
     * Needs the new settings to be applied first. The one-second delay before the update dialog
     * also holds up refreshConfig, so configState changes a second later in that case.
     */
    private suspend fun handleParams(params: RefreshConfigParams) {
        if (params.handleVersionInfo) {
            val sessionConfig = remoteSettingsGetter.getSessionConfig()
            if (sessionConfig.versionInfo == VersionInfo.RECOMMENDED_UPDATE) {
                delay(1000)
                ixreRenPipeline.navigate(UpdateDialogNavCmd())
            }
        }

        if (params.handleInviteOneLinkId) {
            // A null or blank id is skipped, so the AppsFlyer invite link is left unchanged.
            val inviteOneLinkId = remoteSettingsGetter.getLocaleConfig().inviteOneLinkId?.takeIf { it.isNotBlank() }
            inviteOneLinkId?.let { AppsFlyerLib.getInstance().setAppInviteOneLink(it) }
        }
    }

    /**
     * Falls back to the admin URL only when the current provider's call fails and its URL differs
     * from the admin URL.
     */
    private suspend fun getConfigFromAdmin(): JsonMapSource? {
        val api = apiScope.getApiProvider()
            .provide()

        try {
            return JsonMapSource(
                api.getPayments()
                    .getConfig()
            )
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
        }

        // Both URLs get a trailing slash, so ".../api" and ".../api/" compare equal. A null
        // api.url never matches, so the admin call is still tried.
        val serverUrl = api.url
            ?.let { url ->
                if (url.endsWith("/")) {
                    url
                } else {
                    "$url/"
                }
            }
        val adminUrl =
            AppConfig.apiConfig.adminApiUrl
                .let {
                    if (it.endsWith("/")) {
                        it
                    } else {
                        "$it/"
                    }
                }
        // The current server already is the admin server, so a second call would hit the same
        // endpoint.
        if (serverUrl == adminUrl) {
            return null
        }

        return try {
            // If the provider is not an AdminApiProvider, the cast throws and the catch below
            // turns that into null.
            val adminApi = (apiScope.getApiProvider() as AdminApiProvider)
                .createApi(adminUrl)

            JsonMapSource(
                adminApi.getPayments()
                    .getConfig()
            )
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
            null
        }
    }

    /**
     * Returns null when the query fails, is cancelled, has no result or has no documents.
     */
    private suspend fun getConfigFromFB(): DocumentMapSource? {
        return try {
            val task = firebaseFirestore.a()
                .get()
            // Bridges the Firestore task into this coroutine through its success, failure and
            // cancel listeners.
            val snapshot =
                suspendCoroutine<QuerySnapshot?> { continuation ->
                    task.addOnSuccessListener(Function1SuccessListener { result: QuerySnapshot? -> continuation.resume(result) })
                    task.addOnFailureListener(ResumeOnFailureListener(continuation))
                    task.addOnCanceledListener(ResumeOnCancelListener(continuation))
                }
                    ?.takeIf { !it.metadata.isFromCache }
                    ?: return null

            val docList = snapshot.documents

            // An empty document list gives null, so refreshConfig moves on to the stored admin
            // config.
            docList.takeIf { it.isNotEmpty() }
                ?.let { DocumentMapSource(docList) }
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
            null
        }
    }
}
