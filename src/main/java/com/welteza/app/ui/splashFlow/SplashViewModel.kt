/*
 * Decides where the app goes at startup and exposes that choice as LiveData of SplashNavigation.
 * Two state flows, isLoadingDone and isDelayFinished, gate the decision. Init sets them based on
 * whether this is the first instance in the process and where the remote config came from, and
 * combine turns them into a navigation value once both are true. Only the first instance runs the
 * splash, the loading and the repository resets. The decision reads the config at that moment, so
 * it sees whatever the loading coroutines refreshed.
 */
package com.welteza.app.ui.splashFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.splash.RefreshConfigCoroutine
import app.splash.ShowProgressCoroutine
import app.uicore.BaseViewModel
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.SplashScreenWithFilePath
import com.welteza.app.model.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.NotificationRepository
import app.repository.ProfileSessionRepository
import app.repository.RemoteConfigRepository
import app.repository.ResultListener
import app.repository.SplashRepository
import app.repository.UserRepository2
import app.config.ApiSettings
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginStorage

class SplashViewModel(
    ipInfoRepository: NotificationRepository,
    splashRepository: SplashRepository,
    categoriesRepository: ProfileSessionRepository,
    faPromoCodeRepository: ResultListener,
    private val loginStorage: QuickLoginStorage,
    private val userRepository: UserRepository2,
    private val authNewStorage: QuickLoginAuthStorage,
    private val remoteSettingsGetter: ApiSettings,
    internal val remoteConfigRepository: RemoteConfigRepository
) : BaseViewModel() {

    internal val refreshParams = RemoteConfigRepository.RefreshConfigParams(handleVersionInfo = true)

    /**
     * Starts at page 0. The LiveData mirror delivers on the main thread and, with a zero timeout,
     * stops collecting as soon as it has no active observer.
     */
    internal val pageIndex = MutableStateFlow(0)
    val pageIndexLiveData = pageIndex.asLiveData(Dispatchers.Main.immediate, 0L)

    /**
     * These three are assigned once in every branch of init, as Kotlin requires. The when over
     * RemoteConfigSource is exhaustive, so a new branch or a new enum value must set all three.
     */
    val splashScreen: MutableLiveData<SplashScreenWithFilePath?>
    private val isDelayFinished: MutableStateFlow<Boolean>
    private val isLoadingDone: MutableStateFlow<Boolean>

    val splashState: LiveData<SplashNavigation>

    companion object {
        // Held in the companion, so it is shared by every instance for the life of the process.
        // The first SplashViewModel clears it, and every later one takes the skipLoading path.
        private var firstLaunch = true
    }

    init {
        var skipLoading = false
        if (firstLaunch) {
            firstLaunch = false

            // A config that is already remote or cached needs no blocking load, so isLoadingDone
            // starts true. Only DEFAULT waits for the loading coroutines.
            when (remoteConfigRepository.getSource()) {
                RemoteConfigSource.REMOTE_FROM_FB,
                RemoteConfigSource.CACHED_FROM_ADMIN,
                RemoteConfigSource.REMOTE_FROM_ADMIN -> {
                    val splashWithFilePath = splashRepository.getSplashScreen()
                    if (splashWithFilePath == null) {
                        splashScreen = MutableLiveData(null)
                        isDelayFinished = MutableStateFlow(true)
                    } else {
                        splashScreen = MutableLiveData(splashWithFilePath)
                        isDelayFinished = MutableStateFlow(false)

                        // Keeps the remote splash screen visible for a fixed time
                        launch {
                            try {
                                // For example, the splash appears at 0 ms and the flag flips at
                                // 2500 ms. Loading is already done in this branch, so combine then
                                // emits the navigation.
                                delay(2500L)
                                isDelayFinished.value = true
                            } catch (t: Throwable) {
                                // Ignored
                            }
                        }
                    }
                    isLoadingDone = MutableStateFlow(true)
                    // The next config fetch is requested with handleVersionInfo = true.
                    remoteConfigRepository.setRefreshParams(refreshParams)
                }
                RemoteConfigSource.DEFAULT -> {
                    splashScreen = MutableLiveData(null)
                    isDelayFinished = MutableStateFlow(true)
                    isLoadingDone = MutableStateFlow(false)
                    // Both coroutines run in parallel. awaitAll returns only after both complete,
                    // so the loading flag flips when the slower one ends.
                    launch {
                        listOf(
                            this@SplashViewModel.async { ShowProgressCoroutine(this@SplashViewModel).run() },
                            this@SplashViewModel.async { RefreshConfigCoroutine(this@SplashViewModel).run() },
                        ).awaitAll()
                        isLoadingDone.value = true
                    }
                }
            }

            ipInfoRepository.clearNotifications()
            splashRepository.showSplash()
            categoriesRepository.clearProfile()
            faPromoCodeRepository.onDismiss()
        } else {
            // Later instances show no splash and wait for nothing, so combine decides on its first
            // emission. That decision is OpenMain(false) unless a force update or an emergency
            // applies.
            skipLoading = true
            splashScreen = MutableLiveData(null)
            isLoadingDone = MutableStateFlow(true)
            isDelayFinished = MutableStateFlow(true)
        }

        // Emits Nothing until both flags are true. Then the order is force update, the
        // emergency command under "general", repeat launch, and finally main with the quick-login
        // flag.
        splashState = combine(isLoadingDone, isDelayFinished) { isLoadingDone, isDelayFinished ->
            if (isLoadingDone && isDelayFinished) {
                // Read here rather than in init, so the version info and emergencies reflect any
                // config refreshed during loading. Both inputs are StateFlows, so combine emits at
                // once with their initial values and again on each change.
                val config = remoteSettingsGetter.getSessionConfig()
                val versionInfo = config.versionInfo

                if (versionInfo == VersionInfo.FORCE_UPDATE) {
                    // Disables the user repository before routing to the update screen.
                    userRepository.setEnabled(false)
                    SplashNavigation.OpenForceUpdate
                } else {
                    val navCmd = remoteSettingsGetter.getNotificationConfig().emergencies["general"]
                    when {
                        navCmd != null -> {
                            SplashNavigation.OpenEmergency(navCmd)
                        }
                        skipLoading -> {
                            SplashNavigation.OpenMain(false)
                        }
                        else -> {
                            val quickLogin = when (remoteSettingsGetter.getLocaleConfig().authSettings.resolveAuthFlowType()) {
                                AuthFlowType.OLD -> {
                                    loginStorage.getQuickLogin()
                                }
                                AuthFlowType.NEW -> {
                                    authNewStorage.getQuickLogin()
                                }
                            }
                            val isAuth = userRepository.isAuthorized()
                            // Not authorized with a stored quick login gives OpenMain(true).
                            // Authorized, or no stored login, gives OpenMain(false). Which storage
                            // is consulted depends on the resolved auth flow type.
                            SplashNavigation.OpenMain(!isAuth && quickLogin != null)
                        }
                    }
                }
            } else {
                SplashNavigation.Nothing
            }
        }.asLiveData(Dispatchers.Main.immediate, 0L)
    }
}
