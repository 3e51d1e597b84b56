/*
 * Refreshes the remote config with the splash view model's refresh parameters. Any exception,
 * cancellation included, is caught and dropped, so run returns normally.
 */
package app.splash

import com.welteza.app.ui.splashFlow.SplashViewModel

class RefreshConfigCoroutine(
    private val splashViewModel: SplashViewModel
) {
    suspend fun run() {
        runCatching {
            splashViewModel.remoteConfigRepository.refreshConfig(splashViewModel.refreshParams)
        }
    }
}
