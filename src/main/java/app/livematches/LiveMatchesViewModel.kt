/*
 * Drives the live matches screen. The selected sport, the live sport list and the user's sport
 * order combine into pages and sport chips through LiveViewItemsBuilder. The filter state comes
 * from the filter repository through FilterStateFlow. selectSport is the entry point that changes
 * the sport, and it also records statistics and analytics. The init block may post a design
 * navigation command.
 */
package app.livematches

import androidx.lifecycle.asLiveData
import app.analytics2.PromoEvent
import app.analytics3.CompositeReport
import app.banner.items.SportListMapper
import app.impl.SportsSorter
import app.matches.DefaultItemsMapper
import com.welteza.app.model.BetKoinHelper
import com.welteza.app.model.Screen
import model.Sport
import com.welteza.app.model.navCmd.DesignNavCmd
import com.welteza.app.repository.impl.LiveMatchesFilterRepositoryImpl
import app.repository.impl.LiveSportsRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.StatisticStorage
import app.livechat2.UiSettingsStorage
import app.ui.balance.ToolbarBalanceViewModel
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class LiveMatchesViewModel(
    uiSettings: UiSettingsStorage,
    sportsSorting: SportsSorter,
    userRepository: UserRepositoryImpl,
    configureSportsRepository: SportsIdsSortingRepositoryImpl,
    val appReport: CompositeReport,
    val pageSize: Int,
    val statisticStorage: StatisticStorage,
    val liveContentMapper: DefaultItemsMapper,
    val sportsContentMapper: SportListMapper,
    val liveSportsRepository: LiveSportsRepositoryImpl,
    val liveMatchesFilterRepository: LiveMatchesFilterRepositoryImpl
) : BaseViewModel() {

    companion object {
        val liveMatchesScreen: Screen = Screen.LIVE_MATCHES
    }

    /**
     * Starts true and is set true again by selectSport each time the sport changes.
     */
    var needsReload = true

    val filterChips = FilterChipModels()

    val liveMatchesCoordinator = ToolbarBalanceViewModel(
        liveMatchesScreen,
        appReport,
        userRepository,
        uiSettings,
        this
    )

    /**
     * With a zero timeout, the filter collection stops as soon as the LiveData loses its last
     * active observer.
     */
    val liveFilterLiveData = FilterStateFlow(
        liveMatchesFilterRepository.liveFilterFlow,
        this
    ).asLiveData(timeoutInMs = 0L)

    val selectedSport: MutableStateFlow<Sport?> = MutableStateFlow(null)
    val selectedSportLiveData = selectedSport.asLiveData(timeoutInMs = 0L)
    /**
     * Each emission of the live sports list, the user's sport order or the selected sport rebuilds
     * the pages and the sport chips. This LiveData uses asLiveData's default stop timeout, unlike
     * the others here.
     */
    val viewStateLiveData = combine(
        selectedSport,
        liveSportsRepository.sportListFlow,
        configureSportsRepository.itemsState
    ) { selectedSport, sports, sportIds ->
        LiveViewItemsBuilder(this, sportsSorting).build(selectedSport, sports, sportIds)
    }.asLiveData()


    /**
     * The visit count is read right after resetVisits, and the design command is posted only when
     * that count equals exactly 5.
     */
    init {
        BetKoinHelper.designStorage.apply {
            resetVisits()
            val count = getVisitCount()
            if (count == 5) {
                postNavCommand(DesignNavCmd(Screen.LIVE_MATCHES, true))
            }
        }
    }

    /**
     * Returns true only when the new sport is not equal to the current one. Selecting the same
     * sport again returns false and has no side effects. The flag and the statistic are set before
     * the StateFlow value, so anything reacting to the new sport already sees needsReload true.
     */
    fun selectSport(source: PromoEvent.Source?, sport: Sport): Boolean {
        if (selectedSport.value != sport) {
            needsReload = true
            // Passes the sport id to statisticStorage.setCodeLength.
            statisticStorage.setCodeLength(sport.id)
            selectedSport.value = sport
            // An analytics event is reported only when a source is given, so a null source changes
            // the sport without reporting it.
            source?.let {
                appReport.onReportReady(PromoEvent(it, liveMatchesScreen, sport.id, sport.name))
            }
            return true
        }
        return false
    }

}
