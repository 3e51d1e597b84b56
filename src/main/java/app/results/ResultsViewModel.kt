/*
 * Keeps the selected sport and derives the results screen state from it, the sports config
 * resource and the user's sports. When no sport is selected, or the selected one is not listed,
 * the combined flow picks one itself through selectSport and emits EMPTY. Setting the flow value
 * makes the combine run again and build the real state. selectSport reports a PromoEvent only when
 * given a source.
 */
package app.results

import adapter.ScrollPosition
import app.analytics.AnalyticsListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.ViewItems
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.analytics2.PromoEvent
import app.settings.items.HasSport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.AppSettingsRepository
import app.repository.ConfigRepository
import app.repository.ListController
import app.viewitems.ErrorMapper
import app.contract.ListFilter
import model.Sport
import app.matches.cards.PostSource
import app.livechat2.VerificationAttemptStorage
import app.util.DateFormats

class ResultsViewModel(
    sportsSorting: ListFilter,
    configureSportsRepository: ListController,
    val resultsMatchesFilterRepository: AppSettingsRepository,
    val appReport: AnalyticsListener,
    val initialSportId: Int,
    val statisticStorage: VerificationAttemptStorage,
    val allSportsRepository: ConfigRepository,
    val sportsContentMapper: PostSource,
    val resultsContentMapper: ErrorMapper
) : BaseViewModel() {

    var needsScroll: Boolean = true

    val reloadTrigger = SingleLiveEvent<Long>()
    /**
     * Same object as reloadTrigger, not a copy.
     */
    val reloadTriggerData = reloadTrigger

    /**
     * Stays null until a sport is selected; the SUCCESS branch then picks one itself.
     */
    val selectedSport = MutableStateFlow<Sport?>(value = null)

    // Rebuilt on every change of the selected sport, the sports resource or the user's sports
    val resultsViewItemsLiveData = combine(
        selectedSport,
        allSportsRepository.configFlow,
        configureSportsRepository.itemsState
    ) { selectedSport, allSportsResource, userSports ->
        when (allSportsResource.status) {
            // While loading, pages are empty and the toolbar shows sportsContentMapper.getPosts().
            Status.LOADING -> ResultsState(
                scrollToSelected = false,
                PageViewItems.empty,
                ViewItems(sportsContentMapper.getPosts())
            )
            Status.ERROR -> {
                ResultsState(
                    scrollToSelected = false,
                    PageViewItems(resultsContentMapper.toErrorItems(allSportsResource.error)),
                    ViewItems.empty,
                )
            }
            Status.SUCCESS -> {
                val allSports = allSportsResource.requireData()
                // Visible sports: allSports filtered by sportsSorting against the user's sports.
                val resultSports = sportsSorting.filter(allSports, userSports)
                when {
                    resultSports.isEmpty() ->  ResultsState.EMPTY // почему она тут пустая приходит?
                    selectedSport == null -> {
                        // Looks for the id initialSportId, or the id from getMaxAttempts when
                        // initialSportId is -1. If no sport matches, it falls back to the first
                        // one; for example, an id of 5 that is not listed yields
                        // resultSports.first().
                        val selected = resultSports.find {
                            it.id == when {
                                initialSportId != -1 -> initialSportId
                                else -> statisticStorage.getMaxAttempts()
                            }
                        } ?: resultSports.first()
                        // A null source sends no analytics event. Setting selectedSport re-runs
                        // this combine, so EMPTY lasts only until the next pass.
                        selectSport(source = null, selected)
                        ResultsState.EMPTY
                    }
                    // The selected sport is listed, so pages and toolbar both target it, with the
                    // toolbar centred.
                    resultSports.any { it.id == selectedSport.id } -> {
                        ResultsState(
                            scrollToSelected = true,
                            PageViewItems(
                                items = resultsContentMapper.toSportItems(resultSports),
                                toPosition = { this is HasSport && sport.id == selectedSport.id }
                            ),
                            ViewItems(
                                sportsContentMapper.loadPosts(selectedSport.id, resultSports),
                                { it is HasSport && it.sport.id == selectedSport.id },
                                ScrollPosition.TO_CENTER
                            )
                        )
                    }
                    else -> { // когда выбран спорт, которого нет в resultSports
                        // Switches to the first listed sport, again unreported, and relies on the
                        // re-run for the real state.
                        selectSport(source = null, resultSports.first())
                        ResultsState.EMPTY
                    }
                }
            }
        }
    }.asLiveData(coroutineContext, 0L)

    /**
     * True whenever the settings value differs from DateFormats.startOfToday(). The 0 ms timeout
     * stops collection as soon as no observer is active.
     */
    val hasSportLiveData: LiveData<Boolean> = resultsMatchesFilterRepository.settingsFlow
        .map { it != DateFormats.startOfToday() }
        .asLiveData(coroutineContext, 0L)

    /**
     * Uses asLiveData's default stop timeout, unlike the two above.
     */
    val selectedSportLiveData: LiveData<Sport?> = selectedSport.asLiveData(coroutineContext)

    fun selectSport(source: PromoEvent.Source?, sport: Sport) {
        // Selecting a sport equal to the current one does nothing: there is no storage write and
        // no event.
        if (selectedSport.value == sport) return
        needsScroll = true
        statisticStorage.setAttempts(sport.id)
        selectedSport.value = sport
        // The combine passes null, so automatic picks are not reported. A source such as BY_SWIPE
        // produces a PromoEvent for the results screen.
        source?.let {
            appReport.onReportReady(
                PromoEvent(
                    source = it,
                    screen = Screen.RESULTS,
                    sportId = sport.id,
                    sportName = sport.name
                )
            )
        }
    }
}
