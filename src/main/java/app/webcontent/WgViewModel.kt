/*
 * Holds the web game screen state and the URLs a loaded page requests. updateState, rerun on each
 * refresh signal from the user repository, either shows EmptyState when there is no user and the
 * screen needs auth or starts the subclass's request job. jsCheck reports URLs collected under the
 * previous check before opening a new one; onCleared reports the rest.
 */
package app.webcontent

import app.analytics.AnalyticsListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.balance.ToolbarBalanceViewModel
import app.uicore.BaseViewModel
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import app.ui.dialogs.ErrorMessageHandler
import app.report.JsCheck
import app.report.ReportEntry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import app.repository.ScreenRepository
import app.repository.UserRepository2
import app.livechat2.UiSettingsStorage
import app.util.createErrorViewState as buildErrorState
import app.util.equalsIgnoreCase
import app.webcontent.WebContent2 as WebContent

abstract class WgViewModel(
    appReport: AnalyticsListener,
    uiSettings: UiSettingsStorage,
    private val screen: Screen,

    private val errorMessageHandler: ErrorMessageHandler,
    private val jsCheckerRepository: ScreenRepository,
    private val userRepository: UserRepository2,
) : BaseViewModel() {

    protected val remoteSettingsGetter = KoinHelper.remoteSettingsGetter
    /**
     * The currently running request job; the old one is cancelled and replaced on each updateState
     * call.
     */
    private var job2: Job? = null

    internal val progressState = MutableStateFlow(0)
    internal val viewStateFlow = MutableStateFlow<ViewState>(ViewState.LoadingState)

    /**
     * Written by FlowWebViewClient and drained by jsCheck, both inside lockEntries.
     */
    val urlLog = ArrayList<ReportEntry>()
    private val lockMutex = Mutex()

    /**
     * Result of the last openScreen call; its restrictions filter WebView requests and it is the
     * key under which urlLog is reported.
     */
    var checkResult: JsCheck? = null

    val viewStateLiveData = viewStateFlow.asLiveData(viewModelScope.coroutineContext)

    internal val wgHelper = ToolbarBalanceViewModel(screen, appReport, userRepository, uiSettings, this)

    val progressViewStateLiveData: LiveData<ProgressViewState> =
        progressState.combine(viewStateFlow) { percent, viewState ->
            when (viewState) {
                is ViewState.LoadingState -> {
                    ProgressViewState(
                        percent = 0,
                        visible = false,
                        indeterminate = true
                    )
                }

                is ViewState.ErrorState,
                ViewState.EmptyState -> {
                    ProgressViewState(
                        percent = 0,
                        visible = false,
                        indeterminate = false
                    )
                }

                is ViewState.ContentState -> {
                    // For example 45 gives percent 45 and a visible bar; 100 gives percent 0 and
                    // hides it, as does 0.
                    ProgressViewState(
                        percent = if (percent >= 100) 0 else percent,
                        visible = percent in 1..99,
                        indeterminate = false
                    )
                }
            }
        }.asLiveData(viewModelScope.coroutineContext)

    init {
        // Recomputes the state on each emission of the refresh flow, in the view model's own
        // scope.
        userRepository.isRefreshing.onEach { updateState() }.launchIn(this)
    }

    override fun onCleared() {
        super.onCleared()

        checkResult?.also {
            // Reports URLs still collected for the last check; runs outside lockEntries.
            jsCheckerRepository.updateScreens(it, urlLog)
        }

        job2?.cancel()
        job2 = null
    }

    abstract fun createRequestJob(): Job

    suspend fun jsCheck(webContent: WebContent): WebContent = when (webContent) {
        is WebContent.Empty, is WebContent.Saved -> {
            webContent
        }

        is WebContent.HtmlWithBaseUrl -> {
            jsCheck(webContent, webContent.baseUrl)
        }

        is WebContent.Url -> {
            jsCheck(webContent, webContent.url)
        }

        is WebContent.Html2 -> {
            jsCheck(webContent, null)
        }
    }

    private suspend fun jsCheck(content: WebContent, url: String?): WebContent {
        checkResult?.also { checkResult ->
            lockEntries {
                // A copy is passed so clearing urlLog afterwards does not empty the reported list.
                val urlsToCheck = ArrayList(urlLog)
                jsCheckerRepository.updateScreens(checkResult, urlsToCheck)
                urlLog.clear()
            }
        }
        // Set after the old result's URLs were handed over, so later request URLs count toward the
        // new check.
        checkResult = jsCheckerRepository.openScreen(url, screen)

        return content
    }

    suspend fun lockEntries(action: () -> Unit) {
        lockMutex.lock()
        try {
            try {
                action.invoke()
            } catch (e: Throwable) {
                // errors thrown by the action are ignored
            }
        } finally {
            lockMutex.unlock()
        }
    }

    fun showError(throwable: Throwable) {
        val errorState = buildErrorState(4100, throwable, errorMessageHandler)
        viewStateFlow.value = ViewState.ErrorState(errorState)
    }

    fun updateState() {
        val user = userRepository.user

        // Cancelled first on both paths, so an EmptyState decision also stops the previous
        // request.
        job2?.cancel()
        job2 = null
        if (user == null) {
            val needAuth = remoteSettingsGetter.localeConfig.webGamesSettings.remoteWebGameModels.firstOrNull {
                it.screenName.equalsIgnoreCase(screen.analyticsValue)
            }?.needAuth ?: true
            if (needAuth) {
                viewStateFlow.value = ViewState.EmptyState
                return
            }
        }

        job2 = createRequestJob()
    }
}
