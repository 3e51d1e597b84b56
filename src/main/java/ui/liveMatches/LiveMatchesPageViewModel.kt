/*
 * Builds the live matches list for one sport by combining eight repository flows into a single
 * LiveData of list items. On each combined emission, a LOADING resource gives placeholder cards
 * for the current card type and ERROR gives error cards. SUCCESS first pushes the raw matches to
 * ordinarItemBridge and then maps all inputs into content items. It also opens championships and
 * matches, reporting an analytics event before each navigation. The stake and favourite handling
 * comes from ProceedStakeViewModel, which is fixed to Screen.LIVE_MATCHES.
 */
package ui.liveMatches

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickChampEvent
import app.analytics2.ClickMatchEvent
import app.contract.MatchesView
import app.livechat2.UiSettingsStorage
import app.matches.LiveMatchesMapper
import app.repository.BalanceRepository
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.LiveFilterRepository
import app.repository.MatchRepository
import app.repository.StateHolder
import app.repository.UserRepository2
import app.ui.balance.ProceedStakeViewModel
import app.util.currentData
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.toMatchChain
import app.match2.MatchVideoId
import kotlinx.coroutines.flow.combine
import model.Championship
import model.LiveMatches
import model.Match
import model.Sport
import kotlin.coroutines.EmptyCoroutineContext

class LiveMatchesPageViewModel(
    sportId: Int,
    uiSettings: UiSettingsStorage,
    idsRepository: MatchRepository,
    userRepository: UserRepository2,
    couponRepository: CouponController,
    ordinarItemBridge: MatchesView,
    favouriteMatchesRepository: FavouriteMatchesStore,
    val appReport: AnalyticsListener,
    val liveMatchesRepository: BalanceRepository,
    val liveMatchesContentMapper: LiveMatchesMapper,
    val liveMatchesFilterRepository: LiveFilterRepository,
    topMatchesIdsRepository: StateHolder
) : ProceedStakeViewModel(

    screen = liveScreen,
    userRepository = userRepository,
    couponRepository = couponRepository,
    favouriteMatchesRepository = favouriteMatchesRepository,
    observer = FavouritesObserver.createRarely()
) {

    /**
     * combine with eight flows passes an array in argument order, so the index casts below depend
     * on this exact order; asLiveData with 2500 keeps the upstream collection running for 2.5
     * seconds after the last observer leaves, for example across a configuration change.
     */
    val matchesFlow: LiveData<List<FlexibleItem>> = combine(
        liveMatchesRepository.getBalanceFlow(),
        couponRepository.couponState,
        liveMatchesFilterRepository.liveFilterFlow,
        idsRepository.getFavoritesFlow(),
        idsRepository.getLiveFlow(),
        uiSettings.matchCardTypeFlow(),
        favouriteMatchesRepository.favourites,
        topMatchesIdsRepository.status
    ) {
        val resource = it[0] as Resource<LiveMatches>
        // The card type is read before the status branch because both the LOADING and SUCCESS
        // paths need it.
        val cardType = it[5] as UIMatchCardType

        when (resource.status) {
            Status.LOADING -> liveMatchesContentMapper.getMatchCards(cardType)

            Status.SUCCESS -> {
                val liveMatches = resource.requireData()

                // This runs on every successful emission, including ones caused only by coupon,
                // filter or favourite changes; sportId is passed as stakesLimit.
                ordinarItemBridge.showMatches(
                    matches = liveMatches.matches,
                    screen = liveScreen,
                    stakesLimit = sportId
                )

                // Indices map to the combine arguments: 3 is getFavoritesFlow, 1 is couponState, 7
                // is topMatchesIdsRepository.status, 4 is getLiveFlow, 6 is favourites and 2 is
                // liveFilterFlow.
                val matchesBetRadarIds = it[3] as Map<Long, BetRadarId>
                val coupon = it[1] as CouponWrapper
                val favouriteIds = it[7] as Set<Long>
                val matchVideoIds = it[4] as Map<Long, MatchVideoId>
                val favouriteMatches = it[6] as FavouriteMatches
                val liveMatchesFilter = it[2] as LiveMatchesFilter

                val contentList: List<FlexibleItem> = liveMatchesContentMapper.buildLiveMatches(
                    liveMatches = liveMatches,
                    betRadarIds = matchesBetRadarIds,
                    topMatchesIds = favouriteIds,
                    couponWrapper = coupon,
                    matchVideoIds = matchVideoIds,
                    uiMatchCardType = cardType,
                    favouriteMatches = favouriteMatches,
                    liveMatchesFilter = liveMatchesFilter
                )

                contentList
            }
            Status.ERROR -> {
                // The resource's error is passed through as is, and the mapper turns it into the
                // cards shown in place of the list.
                liveMatchesContentMapper.getErrorCards(
                    resource.error
                )
            }
        }
    }.asLiveData(EmptyCoroutineContext, 2500)

    fun openChamp(sport: Sport, championship: Championship) {
        // The event is reported before navigation so that it is recorded even when the navigation
        // leaves the screen.
        appReport.report(ClickChampEvent(screen, sport.id, championship.id, championship.name, sport.name))
        navigate(TalleNixNavCmd(TalleNixParameters.forLineAndLive(sport, championship)))
    }

    fun openMatch(match: Match) {
        appReport.report(
            ClickMatchEvent(screen, match.toLightMatch(), null, liveMatchesFilterRepository.currentFilter().onlyWithVideo)
        )
        navigate(
            MatchNavCmd(match, match.id, screen, liveMatchesRepository.getBalanceFlow().currentData().toMatchChain())
        )
    }

    companion object {
        /**
         * Kept in the companion object so it is available as an argument to the super constructor
         * before any instance field exists.
         */
        val liveScreen = Screen.LIVE_MATCHES
    }
}
