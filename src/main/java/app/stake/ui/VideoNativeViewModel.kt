/*
 * Builds the stake panel state for a match video screen and exposes it as LiveData. It combines
 * the polled stakes, the coupon state, the video visibility flags, an upper-limit setting and an
 * outer visibility flag into one StakeViewState stream. MainStakeFinder keeps the stake models of
 * the previous successful emission, and each new list is compared with it to produce per-stake
 * change directions. Construction reports a video-open analytics event, and clearing the view
 * model turns the repository's polling off.
 */
package app.stake.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsListener
import app.analytics2.MatchVideoOpenEvent
import app.livechat2.BalanceStorage
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.UserRepository2
import app.ui.balance.ProceedStakeViewModel
import com.welteza.app.model.Event
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.Status
import com.welteza.app.model.calculateChangeDirection
import com.welteza.app.model.isMainStake
import com.welteza.app.repository.VideoStakesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import model.MatchType

class VideoNativeViewModel(
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    couponRepository: CouponController,
    favouriteMatchesRepository: FavouriteMatchesStore,
    val bundle: VideoNativeBundle,
    val appReport: AnalyticsListener,
    val videoStakesRepository: VideoStakesRepository,
) : ProceedStakeViewModel(
    null,
    favouriteMatchesRepository,
    Screen.MATCH,
    userRepository,
    couponRepository
) {

    val eventLiveData: LiveData<Event> = stakeScreen.events

    val startTime: Long = System.currentTimeMillis()

    /**
     * Holds the previous stake models between emissions; only the SUCCESS branch reads and
     * replaces them.
     */
    val stakeState = MainStakeFinder(bundle.sportId)

    val videoAvailableFlow = MutableStateFlow<Boolean>(false)
    val videoRequestedFlow = MutableStateFlow<Boolean>(false)
    /**
     * True only when video is available and not requested: available=true with requested=false
     * gives true, and requested=true always gives false. It starts eagerly in the view model's own
     * scope, with false as the initial value.
     */
    private val videoStakesCanBeVisible =
        videoRequestedFlow.combine(videoAvailableFlow) { videoRequested, videoAvailable ->
            !videoRequested && videoAvailable
        }.stateIn(this, SharingStarted.Eagerly, false)
    val isVisibleFlow = MutableStateFlow(true)

    /**
     * The lambda values arrive in the order of the flows listed: isVisible carries
     * videoStakesCanBeVisible, isMatchVideoActive carries the upperLimitFlow value and
     * isLimitActive carries the isVisibleFlow value. With a zero timeout, collection stops as soon
     * as no observer is active and restarts when one returns, while stakeState keeps its models
     * across the restart.
     */
    val viewStateLiveData: LiveData<StakeViewState> = combine(
        videoStakesRepository.getLansaVoFlow(),
        couponRepository.couponState,
        videoStakesCanBeVisible,
        gameSettings.upperLimitFlow(),
        isVisibleFlow
    ) { matchResult, couponWrapper, isVisible, isMatchVideoActive, isLimitActive ->
        when (matchResult.status) {
            Status.SUCCESS -> {
                val (match, stakes) = matchResult.requireData()

                // Finished matches get the default state and leave the stored stake models
                // untouched.
                if (match.type == MatchType.RESULTS) return@combine StakeViewState.DEFAULT

                val sportId = stakeState.sportId
                val mainStakes = stakes
                    .filter { it.isMainStake != IsMainStake.NOT }

                val isThreeOutcome = MainStakeFinder.hasDrawOutcome(sportId, mainStakes)
                // canLansaVo is true only while the coupon has no progress items.
                val stakeModels = mainStakes.map { stake ->
                    StakeModel(
                        stake,
                        match,
                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                        couponItemState = couponWrapper.createCouponItemState(stake, match),
                    )
                }

                val changes = ArrayList<StakeChanges.Change>()
                // Each stake is matched by apid against the previous emission. A stake that was
                // absent gets null as its old value, and only non-null directions become changes.
                stakeModels.map { it.stake }.forEach { newStake ->
                    val currentStakeModel =
                        stakeState.stakeModels.find { it.stake.apid == newStake.apid }
                    val oldStake = currentStakeModel?.run { stake }
                    calculateChangeDirection(oldStake, newStake)?.let {
                        changes.add(StakeChanges.Change(newStake.apid, it))
                    }
                }
                // Replaced only after the changes are computed, since those changes must compare
                // against the previous list.
                stakeState.stakeModels = stakeModels

                StakeViewState(
                    isThreeOutcome,
                    stakeModels,
                    StakeChanges(changes),
                    isVisible,
                    isMatchVideoActive,
                    isLimitActive
                )
            }
            Status.LOADING -> StakeViewState.DEFAULT
            // When the repository reports UnavailableException, the panel is forced hidden; other
            // errors keep the computed visibility and show no stakes.
            Status.ERROR -> if (matchResult.error is VideoStakesRepository.UnavailableException) {
                StakeViewState(
                    hasDraw = false,
                    stakeModels = listOf(),
                    stakeChanges = StakeChanges(listOf()),
                    videoStakesIsVisible = false,
                    isFractionalCoefficients = isMatchVideoActive,
                    needVideoStakesAnimateVisibility = isLimitActive
                )
            } else {
                StakeViewState(
                    hasDraw = MainStakeFinder.hasDrawOutcome(
                        stakeState.sportId,
                        listOf()
                    ),
                    stakeModels = listOf(),
                    stakeChanges = StakeChanges(listOf()),
                    videoStakesIsVisible = isVisible,
                    isFractionalCoefficients = isMatchVideoActive,
                    needVideoStakesAnimateVisibility = isLimitActive
                )
            }
        }
    }.asLiveData(context = viewModelScope.coroutineContext, timeoutInMs = 0L)

    init {
        // Reported once per view model instance, using the bundle's match id, sport id and
        // provider id.
        appReport.onReportReady(
            MatchVideoOpenEvent(
                bundle.matchVideoInfo.matchId,
                bundle.sportId,
                bundle.matchVideoInfo.provider.providerId
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The repository polls on its own scope, so its polling is turned off with this view model.
        videoStakesRepository.setLansaVoEnabled(false)
    }
}
