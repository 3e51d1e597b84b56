/*
 * Holds state for the championship matches screen and builds two LiveData outputs. screenState
 * combines the filter, the selected sport and championship, and the title state. contentState
 * combines eight source flows through CombinedMatchesFlow. The scroll listeners write
 * sportAndChamp and titleState, the click listeners change the filter or post navigation commands,
 * and the refresh listener writes refreshingFlag. At construction it may post a navigation command
 * and starts copying time filter changes into talleNixRepository.
 */
package app.ui.tallenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.contract.MatchesView
import app.tallenix.TalleNixSource
import app.livechat2.UiSettingsStorage
import app.livechat2.VerificationAttemptStorage
import model.Championship
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import model.Sport
import com.welteza.app.model.navCmd.GuideMatchTypeNavCmd
import com.welteza.app.model.navCmd.FenviViaNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import app.repository.ChampFilterRepository as TalleNixFilterRepository
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.MatchRepository
import app.repository.StateHolder
import app.repository.TimeFilterHolder
import app.repository.UserRepository2
import app.repository.impl.TalleNixFilterRepositoryImpl
import app.ui.balance.ProceedStakeViewModel
import app.ui.balance.ToolbarBalanceViewModel
import com.welteza.app.ui.talleNixFlow.TalleNixFilters
import com.welteza.app.uiCore.widget.SportAndChampTitle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TalleNixViewModel(
    uiSettings: UiSettingsStorage,
    idsRepository: MatchRepository,
    userRepository: UserRepository2,
    couponRepository: CouponController,
    ordinarItemBridge: MatchesView,
    topMatchesIdsRepository: StateHolder,
    favouriteMatchesRepository: FavouriteMatchesStore,
    val appReport: AnalyticsListener,
    val statisticStorage: VerificationAttemptStorage,
    val talleNixParameters: TalleNixParameters,
    val talleNixRepository: TimeFilterHolder,
    val talleNixContentMapper: TalleNixSource,
    talleNixFilterRepository: TalleNixFilterRepositoryImpl,
) : ProceedStakeViewModel(
    observer = FavouritesObserver.createRarely(),
    favouriteMatchesRepository = favouriteMatchesRepository,
    screen = SCREEN,
    userRepository = userRepository,
    couponRepository = couponRepository,
) {
    /**
     * Exposes the implementation under the ChampFilterRepository type, aliased as
     * TalleNixFilterRepository; the click listeners read and write the filter through it.
     */
    val talleNixFilterRepository: TalleNixFilterRepository = talleNixFilterRepository

    internal val talleNixParamsMapper: TalleNixFilters = TalleNixFilters(talleNixParameters)

    /**
     * Written by TalleNixRefreshListener and read through refreshing.
     */
    val refreshingFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Built with this view model and its screen; the two HideOrdinar click listeners call
     * openDepositPayments on it.
     */
    val hideOrdinar: ToolbarBalanceViewModel = ToolbarBalanceViewModel(
        screen = screen,
        appReport = appReport,
        userRepository = userRepository,
        uiSettings = uiSettings,
        viewModel = this,
    )

    /**
     * In single-sport mode this starts with the first entry's sport and championship, or null when
     * entries is empty. Otherwise it stays null until ChampScrollListener writes a value.
     */
    val sportAndChamp: MutableStateFlow<Pair<Sport, Championship>?> = MutableStateFlow(
        if (talleNixParameters.isSingleSport) {
            talleNixParameters.entries.firstOrNull()?.let { Pair(it.sport, it.championship) }
        } else {
            null
        }
    )

    val refreshing: LiveData<Boolean> = refreshingFlag
    val sportAndChampLive: LiveData<Pair<Sport, Championship>?> = sportAndChamp.asLiveData(coroutineContext)
    /**
     * Starts at SPORT_NAME and is overwritten by ChampTitleScrollListener on each scroll.
     */
    val titleState: MutableStateFlow<SportAndChampTitle.ActiveTitle> = MutableStateFlow(
        SportAndChampTitle.ActiveTitle.SPORT_NAME)

    /**
     * combine emits only after all three flows have produced a value. The two state flows always
     * have one, so the first emission waits on filterFlow. With a timeout of 0, collection stops
     * as soon as the LiveData has no active observer.
     */
    val screenState = combine(
        talleNixFilterRepository.filterFlow,
        sportAndChamp,
        titleState,
    ) { filter, selected, state ->
        ViewStateLambda(this)(filter, selected, state)
    }.asLiveData(coroutineContext, 0L)

    /**
     * The eight flows go to CombinedMatchesFlow as one array, in this order. The cast to
     * Array<Flow<Any>> is unchecked and does not convert the elements.
     */
    val contentState = CombinedMatchesFlow(arrayOf(
        talleNixRepository.getTimeFilterFlow(),
        couponRepository.couponState,
        idsRepository.getFavoritesFlow(),
        idsRepository.getLiveFlow(),
        topMatchesIdsRepository.status,
        uiSettings.matchCardTypeFlow(),
        favouriteMatchesRepository.favourites,
        talleNixFilterRepository.filterFlow,
    ) as Array<Flow<Any>>, this, ordinarItemBridge).asLiveData(coroutineContext, 0L)

    /**
     * Runs after every property initializer above, because Kotlin runs initializers and init
     * blocks in declaration order.
     */
    init {
        topMatchesIdsRepository.close()
        statisticStorage.resetAttempts()
        // The count is read after resetAttempts. Only exactly 5 or exactly 10 posts a command; any
        // other value, such as 6, posts nothing.
        when (statisticStorage.getRetryCount()) {
            5 -> {
                postNavCommand(FenviViaNavCmd(screen))
            }

            10 -> {
                postNavCommand(GuideMatchTypeNavCmd(screen))
            }
        }

        // Copies each time filter change into talleNixRepository for as long as this scope
        // lives. TalleNixRefreshListener reads the result.
        talleNixFilterRepository.timeFilterFlow
            .onEach { talleNixRepository.setTimeFilter(it) }
            .launchIn(this)
    }

    /**
     * Posts the search command with isInitialColorConfigAlways and noAnim both set to true.
     */
    fun openSearch() {
        postNavCommand(
            SearchMatchesNavCmd(
                screen = screen,
                isInitialColorConfigAlways = true,
                noAnim = true,
            )
        )
    }

    companion object {
        /**
         * Passed to the superclass constructor. A companion value can be read before the instance
         * is initialized.
         */
        val SCREEN = Screen.CHAMP_MATCHES
    }
}
