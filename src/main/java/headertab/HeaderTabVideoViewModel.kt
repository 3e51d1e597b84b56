/*
 * Decides which header-tab page item to show for one match's video and publishes it through a
 * state flow exposed as LiveData. updateVideoState runs once per emission of the user repository's
 * refreshing flow. It reads remote config to pick one of two decision paths and answers from
 * cached match states when it can. Otherwise it launches a coroutine that fetches a MatchResult2.
 * applyVideoState turns that result into a web, native, auth or error item, and handleError covers
 * thrown failures, including those passed in by WannaShowVideoError.
 */
package headertab

import adapter.FlexiblePageItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.getUser
import com.welteza.app.bet.R
import com.welteza.app.model.MatchVideoAvailability
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.VideoErrorType
import com.welteza.app.model.checkAvailability
import com.welteza.app.model.textWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.videoErrorType
import app.config.ApiSettings
import app.ui.dialogs.ErrorMessageHandler
import app.innerheader.items.InnerHeaderTabNeedAuthPageItem
import app.innerheader.items.InnerHeaderTabPlainPageItem
import app.innerheader.items.InnerHeaderTabVideoError1PageItem
import app.innerheader.items.InnerHeaderTabVideoError2PageItem
import app.innerheader.items.InnerHeaderTabVideoInfoItem
import app.innerheader.items.InnerHeaderTabVideoNativePageItem
import app.innerheader.items.InnerHeaderTabVideoStubPageItem
import app.innerheader.items.InnerHeaderTabVideoWebPageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.isExtended
import app.match2.MatchResult2
import app.match2.VideoSourceType as UiFormat
import app.repository.MatchLoader
import app.repository.MatchRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.util.createErrorViewState as buildErrorState
import java.util.concurrent.CancellationException

class HeaderTabVideoViewModel(
    val check: MatchVideoIdCheck,
    val matchName: String,
    val idsRepository: MatchRepository,
    val userRepository: UserRepository2,
    val errorMessageHandler: ErrorMessageHandler,
    val remoteSettingsGetter: ApiSettings,
    val matchTypeRepository: MatchLoader
) : BaseViewModel() {

    /**
     * Holds null until the first updateVideoState call writes an item; every later write replaces
     * the previous item, so the last writer wins.
     */
    private val stateFlow: MutableStateFlow<FlexiblePageItem?> = MutableStateFlow(null)
    /**
     * With a zero timeout the LiveData stops collecting as soon as it has no active observer;
     * because the source is a StateFlow, a returning observer still receives the current item.
     */
    val state: LiveData<FlexiblePageItem?> = stateFlow.asLiveData(context = coroutineContext, timeoutInMs = 0)

    init {
        // Recomputes the video state on each emission of isRefreshing, regardless of its value,
        // within this view model's scope.
        userRepository.isRefreshing.onEach {
            updateVideoState()
        }.launchIn(this)
    }

    private fun applyVideoState(matchResult: MatchResult2) {
        // Maps a fetched result to a page item. For example, an Error whose videoErrorType is
        // AUTHORIZE becomes a need-auth item carrying the result's text, while DEPOSIT or
        // IDENTIFICATION becomes the second error item built from the whole result.
        val item: FlexiblePageItem = when (matchResult) {
            is MatchResult2.Error -> {
                when (matchResult.videoErrorType) {
                    VideoErrorType.AUTHORIZE ->
                        InnerHeaderTabNeedAuthPageItem(matchResult.textWrapper)
                    VideoErrorType.DEPOSIT,
                    VideoErrorType.SUPPORT,
                    VideoErrorType.DEFAULT_UPDATE,
                    VideoErrorType.IDENTIFICATION,
                    VideoErrorType.CONFIRM_CONTACT_DATA ->
                        InnerHeaderTabVideoError2PageItem(matchResult)
                }
            }
            is MatchResult2.Success -> {
                when (matchResult.uiFormat) {
                    UiFormat.WEB ->
                        InnerHeaderTabVideoWebPageItem(matchResult)
                    // Native playback gets the match name as its title, isLive from whether
                    // check.matchType is extended, and the sport id from the check.
                    UiFormat.NATIVE ->
                        InnerHeaderTabVideoNativePageItem(
                            title = matchName,
                            isLive = check.matchType.isExtended(),
                            sportId = check.sportId,
                            matchVideoInfo = matchResult
                        )
                }
            }
        }

        stateFlow.value = item
    }

    internal fun updateVideoState() {
        val remoteSettings = remoteSettingsGetter.getLocaleConfig().checkVideoConditions
        // When this remote flag is on, the signed-in user and canWatchVideo checks of the else
        // branch are skipped entirely.
        val isNewVideoScenarioEnabled = remoteSettings.check()
        if (isNewVideoScenarioEnabled) {
            // A match with no entry in the cached match states is treated the same as one whose
            // availability is NOT.
            val videoId = idsRepository.getMatchStates()[check.matchId]
            if (videoId == null) {
                stateFlow.value = InnerHeaderTabVideoInfoItem.videoDoesNotExistItem
            } else {
                when (videoId.checkAvailability(check)) {
                    MatchVideoAvailability.NOT -> {
                        stateFlow.value = InnerHeaderTabVideoInfoItem.videoDoesNotExistItem
                    }
                    MatchVideoAvailability.WILL_BE -> {
                        stateFlow.value = InnerHeaderTabVideoInfoItem.videoWillBeItem
                    }
                    else -> {
                        // Shows the plain placeholder item, waits 300 ms, then fetches the result;
                        // each call starts a new coroutine without cancelling earlier ones, so
                        // whichever finishes last sets the item.
                        launch {
                            runCatching {
                                stateFlow.value = InnerHeaderTabPlainPageItem.instance

                                // todo review
                                delay(300)
                                idsRepository.toggleFavorite(check.matchId)
                            }.onSuccess {
                                applyVideoState(it)
                            }.onFailure {
                                // A cancellation is reported only through its cause; a
                                // cancellation with no cause leaves the placeholder item in place.
                                if (it is CancellationException) {
                                    it.cause?.let { it1 -> handleError(it1) }
                                } else {
                                    handleError(it)
                                }
                            }
                        }

                    }
                }
            }
        } else {
            val user = userRepository.getUser()
            if (user == null) {
                // Without a signed-in user, the need-auth item uses a fixed string resource rather
                // than text supplied with a result.
                stateFlow.value = InnerHeaderTabNeedAuthPageItem(R.string.video_error_message_need_auth_message.toTextWrapper())
            } else {
                if (user.info.canWatchVideo.not()) {
                    stateFlow.value = InnerHeaderTabVideoStubPageItem.instance
                } else {
                    val videoId = idsRepository.getMatchStates()[check.matchId]
                    if (videoId == null) {
                        stateFlow.value = InnerHeaderTabVideoInfoItem.videoDoesNotExistItem
                    } else {
                        when (videoId.checkAvailability(check)) {
                            MatchVideoAvailability.NOT -> {
                                stateFlow.value = InnerHeaderTabVideoInfoItem.videoDoesNotExistItem
                            }
                            MatchVideoAvailability.WILL_BE -> {
                                stateFlow.value = InnerHeaderTabVideoInfoItem.videoWillBeItem
                            }
                            else -> {
                                launch {
                                    runCatching {
                                        stateFlow.value = InnerHeaderTabPlainPageItem.instance

                                        // todo review
                                        delay(300)
                                        idsRepository.loadMatch(check.matchId)
                                    }.onSuccess {
                                        applyVideoState(it)
                                    }.onFailure {
                                        if (it is CancellationException) {
                                            it.cause?.let { it1 -> handleError(it1) }
                                        } else {
                                            handleError(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the current item with the first error item, whose view state is built from the
     * throwable with no title resource.
     */
    fun handleError(throwable: Throwable) {
        stateFlow.value = InnerHeaderTabVideoError1PageItem(buildErrorState(titleTextRes = null, errorMessageHandler = errorMessageHandler, throwable = throwable))
    }
}
