/*
 * Reloads the remote configuration each time network connectivity comes back, but only while the
 * current configuration came from the admin cache or from defaults. A connection LiveData observed
 * forever triggers a coroutine. That coroutine refreshes the config, clears notifications, resets
 * the API scope, recreates the config API instance and finally calls the optional delegate.
 * runCatching swallows a failure at any step, so the later steps are skipped and nothing is
 * reported.
 */
package com.welteza.app.model

import android.app.Application
import api.ApiScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.network.provider.ConfigApiProvider
import app.repository.NotificationRepository
import app.repository.RemoteConfigRepository
import kotlin.coroutines.CoroutineContext

class RemoteSettingsRefresher(
    application: Application,
    private val apiScope: ApiScope,
    private val delegate: RemoteSettingsRefresherDelegate?,
    private val ipInfoRepository: NotificationRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val clickHouseApiProvider: ConfigApiProvider,
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling this scope, so later
     * reconnects can still launch refreshes.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val connectionLiveData = ConnectionLiveData(application.applicationContext)

    private val connectionObserver = object : NonNullObserver<Boolean>() {
        override fun onChangedNonNull(value: Boolean) {
            // Losing the connection never triggers a refresh; only a true value does.
            if (value.not()) return

            when (remoteConfigRepository.getSource()) {
                RemoteConfigSource.CACHED_FROM_ADMIN,
                RemoteConfigSource.DEFAULT -> {
                    refreshRemoteConfig()
                }
                else -> {}
            }
        }
    }

    init {
        // Registered without a lifecycle owner, so updates keep arriving until the observer is
        // removed.
        connectionLiveData.observeForever(connectionObserver)
    }

    private fun refreshRemoteConfig() {
        launch {
            runCatching {
                remoteConfigRepository.refreshConfig(
                    RemoteConfigRepository.RefreshConfigParams(
                        handleVersionInfo = false
                    )
                )
                ipInfoRepository.clearNotifications()
                apiScope.reset()
                clickHouseApiProvider.recreateInstance()

                // The delegate runs last, after the API clients have been rebuilt against the new
                // config.
                delegate?.refresh()
            }
        }
    }
}
