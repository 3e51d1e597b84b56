/*
 * Drives the main match list by feeding eight repository and local flows into CombinedMatchesFlow
 * and exposing the loading flag, selected sport and guide visibility as observable values.
 * CombinedMatchesFlow reads and writes this view model's internal fields, so the selected sport,
 * expanded set, isLoading and refreshRequested are state shared between the two.
 */
package app.briremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.contract.MatchesView
import app.main.MainItemsBuilder
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.LoadableRepository
import app.repository.BrireMexFilterStore
import app.repository.MatchRepository
import app.repository.PagedCounter
import app.repository.UserRepository2
import app.analytics2.ClickMatchEvent
import app.ui.balance.ToolbarBalanceViewModel
import app.ui.balance.ProceedStakeViewModel
import app.livechat2.FlowResetStorage
import app.livechat2.UiSettingsStorage
import model.Match
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.MatchChain
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class BrireMexViewModel(
    uiSettings: UiSettingsStorage,
    idsRepository: MatchRepository,
    userRepository: UserRepository2,
    sportId: Int,
    couponRepository: CouponController,
    bannersRepository: LoadableRepository,
    ordinarItemBridge: MatchesView,
    brireMexContentMapper: MainItemsBuilder,
    favouriteMatchesRepository: FavouriteMatchesStore,
    internal val appReport: AnalyticsListener,
    internal val mainRepository: PagedCounter,
    internal val brireMexStorage: FlowResetStorage,
    internal val brireMexFilterRepository: BrireMexFilterStore,
) : ProceedStakeViewModel(
    FavouritesObserver.createSoSo(),
    favouriteMatchesRepository,
    mainScreen,
    userRepository,
    couponRepository
) {
    /**
     * CombinedMatchesFlow clears this on the next successful load and then posts false to
     * isLoading; while it is false, success passes leave isLoading alone.
     */
    internal var refreshRequested = false

    companion object {
        /**
         * Kept in the companion because the superclass arguments are evaluated before any instance
         * property exists.
         */
        private val mainScreen = Screen.MAIN
    }

    internal val stateFactory = BrireMexStateFactory(brireMexContentMapper)

    /**
     * Stays null until the first successful load with matches, then holds the chosen sport id or
     * -20199 when none is chosen.
     */
    internal val _selectedSportId: MutableStateFlow<Int?> = MutableStateFlow(value = null)
    internal val _expandedChampionships: MutableStateFlow<Set<Long>> = MutableStateFlow(emptySet())

    internal val isLoading = MutableLiveData(false)

    val loading2 = isLoading

    val brireMexLiveData = mainRepository.count.asLiveData(coroutineContext)

    /**
     * CombinedMatchesFlow reads these values by position and casts them, so this order must stay:
     * 0 Main, 1 coupon, 2 filter, 3 bet radar map, 4 video map, 5 favourites, 6 expanded set, 7
     * banners.
     */
    val matchesLiveData = CombinedMatchesFlow(
        sources = arrayOf(
            mainRepository.loadingState,
            couponRepository.couponState,
            brireMexFilterRepository.filterState,
            idsRepository.getFavoritesFlow(),
            idsRepository.getLiveFlow(),
            favouriteMatchesRepository.favourites,
            _expandedChampionships,
            bannersRepository.getLoadingFlow(),
        ),
        viewModel = this,
        ordinarItemBridge = ordinarItemBridge
    ).asLiveData(
        context = coroutineContext
    )

    /**
     * A zero timeout stops collecting as soon as no observer is active, instead of after the
     * default grace period.
     */
    val sportIdLiveData = _selectedSportId.asLiveData(
        context = coroutineContext,
        timeoutInMs = 0L
    )

    val matchesCoordinator = ToolbarBalanceViewModel(
        screen = screen,
        appReport = appReport,
        userRepository = userRepository,
        uiSettings = uiSettings,
        viewModel = this
    )

    // region matches guide
    val showMatchesGuide = MutableStateFlow(false)

    /**
     * True only while the guide is requested and the storage flag is false; a true is held back
     * 400 ms, and mapLatest drops that wait if inputs change, so a flag flip within 400 ms keeps
     * the guide hidden.
     */
    val matchesGuideState = combine(
        flow = showMatchesGuide,
        flow2 = brireMexStorage.getFlow()
    ) { show, isLoading ->
        show && !isLoading
    }
        .mapLatest {
            if (it) {
                delay(400)
            }
            it
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )
    // endregion

    init {
        // -1 means no preset sport; otherwise the current filter is kept and only its sport
        // replaced.
        if (sportId != -1) {
            brireMexFilterRepository.setFilter(
                brireMexFilterRepository.getFilter().copy(
                    sportId = sportId,
                )
            )
        }
    }

    fun openMatch(
        item: Match,
        matchChain: MatchChain,
    ) {
        val lightMatch = item.toLightMatch()
        val onlyWithVideo = brireMexFilterRepository.getFilter().onlyWithVideo
        val report = ClickMatchEvent(
            screen = screen,
            lightMatch = lightMatch,
            timeFilter = null,
            videoEnabled = onlyWithVideo
        )
        appReport.onReportReady(report)
        postNavCommand(
            MatchNavCmd(
                match = item,
                matchId = item.id,
                fromScreen = screen,
                matchChain = matchChain
            )
        )
    }
}
