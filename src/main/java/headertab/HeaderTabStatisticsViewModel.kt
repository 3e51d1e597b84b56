/*
 * Decides which statistics page a match header should show and publishes it as a page item that
 * the fragment observes. Each emission of the user repository's isRefreshing flow reruns
 * updateContent. With no user it posts a need-auth page. With the UFC flag it posts a loading
 * placeholder, waits, then fetches the event-centre URL and posts either a web page or an error
 * page. Otherwise it builds the URL from the remote statistics endpoint and the BetRadar id.
 */
package headertab

import adapter.FlexiblePageItem
import androidx.lifecycle.asLiveData
import api.ApiScope
import app.repository.getUser
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import app.innerheader.items.ErrorViewStatePageItem
import app.innerheader.items.InnerHeaderTabNeedAuthPageItem
import app.innerheader.items.InnerHeaderTabPlainPageItem
import app.innerheader.items.InnerHeaderTabStatisticsWebPageItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.repository.UserRepository2
import app.config.ApiSettings
import app.uicore.BaseViewModel
import app.util.createErrorViewState as buildErrorState
import app.util.normalizeUri

class HeaderTabStatisticsViewModel(
    private val matchId: Long,
    private val apiScope: ApiScope,
    private val betRadarId: Long,
    private val userRepository: UserRepository2,
    private val hasEventCentreUFC: Boolean,
    private val errorMessageHandler: ErrorMessageHandler,
    private val remoteSettingsGetter: ApiSettings
) : BaseViewModel() {


    /**
     * Starts as null; the fragment ignores null, so nothing is shown until updateContent first
     * posts an item.
     */
    private val statusFlow = MutableStateFlow<FlexiblePageItem?>(null)

    /**
     * With timeoutInMs 0 the flow's collection is cancelled as soon as the LiveData has no active
     * observers.
     */
    val statusLiveData = statusFlow.asLiveData(context = coroutineContext, timeoutInMs = 0L)

    init {
        // The emitted value is ignored: any emission reruns updateContent. launchIn(this) ties the
        // collection to this view model's scope.
        userRepository.isRefreshing.onEach {
            updateContent()
        }.launchIn(this)
    }

    fun updateContent() {
        val user = userRepository.getUser()
        if (user == null) {
            statusFlow.value = InnerHeaderTabNeedAuthPageItem(R.string.video_error_message_need_auth_message.toTextWrapper())
        } else {
            if (hasEventCentreUFC) {
                launch {
                    runCatching {
                        // The placeholder is posted before the request, and the 300 ms delay keeps
                        // it on screen at least that long.
                        statusFlow.value = InnerHeaderTabPlainPageItem.instance
                        delay(300)
                        apiScope.apiProvider.getApi().gamesApi.getEventCenterUFCUrl(matchId)
                    }.onSuccess {
                        statusFlow.value = InnerHeaderTabStatisticsWebPageItem(url = it, isCookieAccepted = false)
                    }.onFailure {
                        when (it) {
                            is CancellationException -> {
                                // A cancellation without a cause ends silently and leaves the
                                // placeholder. One wrapping a cause shows that cause as an error
                                // page.
                                val cause = it.cause
                                if (cause != null) {
                                    statusFlow.value = ErrorViewStatePageItem(errorViewState = buildErrorState(null, cause, errorMessageHandler))
                                }
                            }
                            else -> {
                                statusFlow.value = ErrorViewStatePageItem(errorViewState = buildErrorState(null, it, errorMessageHandler))
                            }
                        }
                    }
                }
            } else {
                val statsUrl = run {
                    // An endpoint without a trailing slash gets one, so with betRadarId 42 the URL
                    // ends in "/42" either way, before normalizeUri runs.
                    val endPoint = remoteSettingsGetter.analyticsConfig.statisticsEndPoint
                    // A missing endpoint or a betRadarId of 0 yields a null URL, which is still
                    // posted in the web page item.
                    if (endPoint != null && betRadarId != 0L) {
                        val url = if (endPoint.endsWith("/")) {
                            endPoint
                        } else {
                            "$endPoint/"
                        }
                        (url + betRadarId).normalizeUri()
                    } else null
                }
                statusFlow.value = InnerHeaderTabStatisticsWebPageItem(url = statsUrl, isCookieAccepted = true)
            }
        }
    }
}
