/*
 * Builds the web content for the ODDIN screen. createRequestJob sets the inherited view state to
 * loading and waits 400 ms. It then fetches the lobby HTML through apiScope and picks one of three
 * web content forms, depending on whether that HTML and a normalized base URL are present. The
 * chosen content goes through jsCheck and is published as a content state. Failures go to
 * showError, but a cancellation is reported only when it carries a cause.
 */
package ixreren

import app.analytics.AnalyticsListener
import app.api.ApiScope
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.UiSettingsStorage
import app.repository.ScreenRepository
import app.repository.UserRepository2
import app.webcontent.ViewState
import app.webcontent.WebContent2
import app.webcontent.WebContentFactory
import app.webcontent.WgViewModel
import com.welteza.app.model.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import app.util.normalizeUri

class OddinViewModel(
    appReport: AnalyticsListener,
    uiSettings: UiSettingsStorage,
    userRepository: UserRepository2,
    errorMessageHandler: ErrorMessageHandler,
    jsCheckerRepository: ScreenRepository,
    val apiScope: ApiScope,
) : WgViewModel(
    appReport = appReport,
    uiSettings = uiSettings,
    screen = Screen.ODDIN,
    errorMessageHandler = errorMessageHandler,
    jsCheckerRepository = jsCheckerRepository,
    userRepository = userRepository,
) {
    override fun createRequestJob(): Job =
        launch {
            try {
                viewStateFlow.value = ViewState.LoadingState

                // If the job is cancelled during this wait, control goes to the catch block with a
                // cause-less cancellation, so no error is shown.
                delay(400)

                val host = apiScope.apiCall()
                val appComponent = host.await()
                val odds = appComponent.gamesApi.getOddinLobbyHtml()
                // The base URL comes from the url of a separate apiCall() result, not from the
                // awaited component.
                val baseUrl = apiScope.apiCall().url
                // Null or blank HTML loads the base URL as a page. Otherwise the HTML is used,
                // with the normalized base URL attached only when that URL is neither null nor
                // blank.
                val content: WebContent2 =
                    if (odds.isNullOrBlank()) {
                        WebContentFactory.fromUrl(url = baseUrl)
                    } else {
                        val normalizedBaseUrl = baseUrl.normalizeUri()
                        if (normalizedBaseUrl.isNullOrBlank()) {
                            WebContent2.Html2(html = odds)
                        } else {
                            WebContent2.HtmlWithBaseUrl(
                                html = odds,
                                baseUrl = normalizedBaseUrl,
                            )
                        }
                    }

                // Only the jsCheck result is published, never the raw content built above.
                val checkedContent = jsCheck(webContent = content)
                viewStateFlow.value = ViewState.ContentState(checkedContent)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> {
                        // A plain cancellation ends silently, while one that wraps a cause shows
                        // that cause as an error.
                        e.cause?.let(::showError)
                    }
                    else -> {
                        showError(throwable = e)
                    }
                }
            }
        }
}
