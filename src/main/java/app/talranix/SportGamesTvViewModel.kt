/*
 * Web-content view model for Screen.SPORT_GAMES_TV that loads code for tvKey from a CodeStore and
 * publishes it through the base class's view-state flow. createRequestJob sets LoadingState, waits
 * 400 ms, fetches the code, wraps it with WebContentFactory.fromUrl and passes it through jsCheck.
 * Success publishes a ContentState with the checked content. Failure goes to showError.
 */
package app.talranix

import app.analytics.AnalyticsListener
import app.livechat2.UiSettingsStorage
import com.welteza.app.model.Screen
import app.repository.CodeStore
import app.repository.ScreenRepository
import app.repository.UserRepository2
import app.webcontent.ViewState
import app.webcontent.WebContentFactory
import app.webcontent.WgViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import app.ui.dialogs.ErrorMessageHandler

class SportGamesTvViewModel(
    appReport: AnalyticsListener,
    uiSettings: UiSettingsStorage,
    userRepository: UserRepository2,
    errorMessageHandler: ErrorMessageHandler,
    jsCheckerRepository: ScreenRepository,
    val tvKey: String?,
    val sportGamesTvRepository: CodeStore,
) : WgViewModel(
    appReport,
    uiSettings,
    Screen.SPORT_GAMES_TV,
    errorMessageHandler,
    jsCheckerRepository,
    userRepository,
) {

    override fun createRequestJob(): Job {
        return launch {
            runCatching {
                viewStateFlow.value = ViewState.LoadingState
                delay(400)

                val sportGamesTvHtml = sportGamesTvRepository.getCode(tvKey)
                val wgContent = WebContentFactory.fromUrl(sportGamesTvHtml)
                jsCheck(wgContent)
            }.onSuccess { checkedWgContent ->
                viewStateFlow.value = ViewState.ContentState(checkedWgContent)
            }.onFailure { t ->
                if (t is CancellationException) {
                    // runCatching also catches cancellation. A CancellationException is shown only
                    // through its cause, and a cancellation without a cause, such as the job being
                    // cancelled during the delay, shows nothing.
                    t.cause?.let { showError(it) }
                } else {
                    showError(t)
                }
            }
        }
    }
}
