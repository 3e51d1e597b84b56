/*
 * Drives the line screen: it loads sports for the current time filter, lets sports be expanded to
 * load their championships, and merges both with the sport configuration into one UI state. Each
 * time filter emitted by the filter repository restarts the screen: championship loads are
 * cancelled, the expanded list is emptied and sports are reloaded. After a successful sports load,
 * the preselected sport is expanded automatically. Championship jobs are kept per sport id, so
 * collapsing a sport, a filter change or clearing the view model can cancel them.
 */
package app.filter

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickFilterTimeEvent
import app.analytics2.PromoEvent
import app.championships.ChampionshipsStateFactory
import app.contract.ListFilter
import app.livechat2.UiSettingsStorage
import com.welteza.app.model.LineChampionships
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.TimeFilter
import app.repository.ChampFilterRepository
import app.repository.ListController
import app.repository.StateHolder
import app.repository.TimeFilterLoader
import app.repository.TimeFilterRepository
import app.repository.UserRepository2
import app.ui.balance.ToolbarBalanceViewModel
import model.Championship
import model.Sport
import app.uicore.BaseViewModel
import app.ui.dialogs.ErrorMessageHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LineViewModel(
    uiSettings: UiSettingsStorage,
    sportsSorting: ListFilter,
    selectedSportId: Int,
    userRepository: UserRepository2,
    topMatchesIdsRepository: StateHolder,
    configureSportsRepository: ListController,
    internal val appReport: AnalyticsListener,
    private val lineContentMapper: ChampionshipsStateFactory,
    private val errorMessageHandler: ErrorMessageHandler,
    private val lineSportsRepository: TimeFilterRepository,
    private val championshipsRepository: TimeFilterLoader,
    internal val talleNixFilterRepository: ChampFilterRepository,
) : BaseViewModel() {

    companion object {
        private val screen = Screen.LINE_SPORTS
        /**
         * Delay in milliseconds between publishing a loading state and calling the repository,
         * used in both loadSports and toggleChampionships.
         */
        private const val TIME_TO_SHOW_LOADING = 300L
    }

    val toolbarBalanceViewModel = ToolbarBalanceViewModel(
        screen = screen,
        appReport = appReport,
        userRepository = userRepository,
        uiSettings = uiSettings,
        viewModel = this
    )

    // -1 means no sport is preselected
    private var selectedSportId: Int? = selectedSportId.takeIf { it != -1 }

    /**
     * Holds the selected and unselected chip models that timeFilterLiveData chooses between.
     */
    val timeFilterChips = TimeFilterChips()

    // Set by each time filter change; the line screen scrolls to the top once the new items show.
    internal var pendingScrollRequest: TimeFilter? = null

    private val sportsStateFlow = MutableStateFlow<Resource<List<Sport>>>(Resource.loading())
    internal val championshipsListStateFlow = MutableStateFlow<List<LineChampionships>>(listOf())
    /**
     * One job per expanded sport, keyed by sport id; a second expansion of the same id replaces
     * the entry, and cancelLoadJobs empties the map.
     */
    private val championshipLoadJobs = hashMapOf<Int, Job>()
    /**
     * Cancelled and replaced on every filter emission, so only the sports load for the latest
     * filter keeps running.
     */
    internal var sportsLoadJob: Job? = null

    /**
     * Re-runs whenever any of the three flows changes, so expanding a sport rebuilds the whole
     * content state from the current sports resource.
     */
    val lineItemsLiveData = combine(
        sportsStateFlow,
        championshipsListStateFlow,
        configureSportsRepository.itemsState
    ) { sportsResource, championshipsList, sportConfigList ->
        when (sportsResource.status) {
            Status.SUCCESS -> {
                val sports = sportsResource.requireData()
                // Sports are filtered against the current configuration list before mapping, and
                // the preselected sport id is passed on every rebuild.
                val filteredSports = sportsSorting.filter(sports, sportConfigList)
                lineContentMapper.buildContentState(
                    sports = filteredSports,
                    sportId = selectedSportId,
                    championships = championshipsList
                )
            }
            Status.ERROR -> lineContentMapper.buildErrorState(sportsResource.error)

            Status.LOADING -> lineContentMapper.loadingState
        }
    }.asLiveData(coroutineContext)

    /**
     * Marks at most one chip as selected; for TimeFilter.ALL, which setTimeFilter sets when the
     * active chip is tapped again, every chip stays unselected.
     */
    val timeFilterLiveData = talleNixFilterRepository.getChampFilterFlow()
        .map { filter ->
            TimeFilterModels(
                time3dModel = if (filter.timeFilter == TimeFilter.FOR_3D) timeFilterChips.time3dChipSelected else timeFilterChips.time3dChipUnselected,
                time2hModel = if (filter.timeFilter == TimeFilter.FOR_2H) timeFilterChips.time2hChipSelected else timeFilterChips.time2hChipUnselected,
                time6hModel = if (filter.timeFilter == TimeFilter.FOR_6H) timeFilterChips.time6hChipSelected else timeFilterChips.time6hChipUnselected,
                time12hModel = if (filter.timeFilter == TimeFilter.FOR_12H) timeFilterChips.time12hChipSelected else timeFilterChips.time12hChipUnselected,
                time24hModel = if (filter.timeFilter == TimeFilter.FOR_24H) timeFilterChips.time24hChipSelected else timeFilterChips.time24hChipUnselected,
                timeWeekModel = if (filter.timeFilter == TimeFilter.FOR_WEEK) timeFilterChips.timeWeekChipSelected else timeFilterChips.timeWeekChipUnselected,
                timeTodayModel = if (filter.timeFilter == TimeFilter.TODAY) timeFilterChips.timeTodayChipSelected else timeFilterChips.timeTodayChipUnselected
            )
        }
        .asLiveData(coroutineContext)

    init {
        // open top matches ids repository
        topMatchesIdsRepository.open()

        // Championship jobs are cancelled before the list is emptied, so no job for the old filter
        // writes into the new list.
        talleNixFilterRepository.getChampFilterStateFlow()
            .onEach { timeFilter: TimeFilter ->
                pendingScrollRequest = timeFilter
                cancelLoadJobs()
                championshipsListStateFlow.value = listOf()
                sportsLoadJob?.cancel()
                sportsLoadJob = launch { loadSports(timeFilter) }
            }
            .launchIn(this)
    }

    override fun onCleared() {
        super.onCleared()
        cancelLoadJobs()
    }

    /**
     * Cancels each job and its children, then empties the map so later toggles start fresh.
     */
    internal fun cancelLoadJobs() {
        championshipLoadJobs.forEach { (_, job) ->
            job.cancelChildren()
            job.cancel()
        }
        championshipLoadJobs.clear()
    }

    /**
     * Expands the sport when the list has no entry for it, ignores the call while that entry is
     * loading, and otherwise collapses it. Example: the first tap on sport 5 prepends a loading
     * entry, then after the delay and load appends a success entry at the end of the list; a
     * second tap removes it.
     */
    fun toggleChampionships(sportId: Int, sportName: String, timeFilter: TimeFilter, userClick: Boolean) {
        val championshipsController = championshipsListStateFlow.value.firstOrNull { it.sportId == sportId }
        if (championshipsController == null) {
            // add
            if (userClick) {
                // Only user taps are reported; the automatic expansion from loadSports passes
                // false.
                appReport.onReportReady(PromoEvent(PromoEvent.Source.BY_CLICK, screen, sportId, sportName))
            }
            championshipLoadJobs[sportId] = launch {
                // Added inside the job so the placeholder shows at once, and its loading flag
                // makes a repeated toggle a no-op until the load ends.
                championshipsListStateFlow.value = listOf(LineChampionships.loading(sportId)) + championshipsListStateFlow.value
                try {
                    delay(TIME_TO_SHOW_LOADING)
                    val championships = championshipsRepository.loadByTimeFilter(sportId, timeFilter) as List<Championship>
                    championshipsListStateFlow.value = championshipsListStateFlow.value.toMutableList().apply {
                        // Removes the first entry for this sport, which is the loading
                        // placeholder, before appending the result.
                        firstOrNull { it.sportId == sportId }?.let { remove(it) }
                        add(LineChampionships.success(sportId, championships))
                    }
                } catch (e: Throwable) {
                    // A cancellation without a cause ends quietly (collapse, filter change,
                    // onCleared); one that carries a cause is shown as an error.
                    when (e) {
                        is CancellationException -> e.cause?.let { removeLoadingAndShowError(sportId, it) }
                        else -> removeLoadingAndShowError(sportId, e)
                    }
                }
            }
        } else {
            // A loading sport cannot be collapsed, so its job is never cancelled through this
            // path.
            if (championshipsController.isLoading) return // loading in progress, wait
            // remove, cancel loading job
            championshipLoadJobs[sportId]?.cancelChildren()
            championshipLoadJobs[sportId]?.cancel()
            championshipLoadJobs.remove(sportId)
            championshipsListStateFlow.value = championshipsListStateFlow.value - championshipsController
        }
    }

    /**
     * Publishes the trimmed list only when an entry for the sport was found; the error message is
     * shown either way.
     */
    private fun removeLoadingAndShowError(sportId: Int, error: Throwable) {
        championshipsListStateFlow.value.toMutableList().let { list ->
            list.firstOrNull { it.sportId == sportId }?.let {
                list.remove(it)
                championshipsListStateFlow.value = list
            }
        }
        showError(errorMessageHandler.getErrorMessage(error))
    }

    /**
     * Publishes loading, waits, then loads. On success it expands the preselected sport when it is
     * in the result. Since selectedSportId is never changed here, every reload that contains that
     * sport expands it again; when it is null, nothing matches.
     */
    internal suspend fun loadSports(timeFilter: TimeFilter) {
        sportsStateFlow.value = Resource.loading()
        try {
            delay(TIME_TO_SHOW_LOADING)
            val sports = lineSportsRepository.getFilteredItems(timeFilter)
            sportsStateFlow.value = Resource.success(sports)
            sports.firstOrNull { it.id == selectedSportId }?.let {
                toggleChampionships(it.id, it.name, timeFilter, false)
            }
        } catch (e: Throwable) {
            // Mirrors the championship case: a plain cancellation leaves the loading state as it
            // is, while a cancellation with a cause becomes an error resource.
            when (e) {
                is CancellationException -> e.cause?.let { sportsStateFlow.value = Resource.error(it) }
                else -> sportsStateFlow.value = Resource.error(e)
            }
        }
    }

    /**
     * Tapping the active filter clears it to ALL with no analytics event; any other filter is
     * stored and reported. Example: with FOR_2H active, tapping FOR_2H gives ALL, and tapping
     * FOR_6H gives FOR_6H and sends a ClickFilterTimeEvent.
     */
    fun setTimeFilter(timeFilter: TimeFilter) {
        val prevFilter = talleNixFilterRepository.getChampFilter()
        if (prevFilter.timeFilter == timeFilter) {
            talleNixFilterRepository.setChampFilter(prevFilter.copy(timeFilter = TimeFilter.ALL))
        } else {
            talleNixFilterRepository.setChampFilter(prevFilter.copy(timeFilter = timeFilter))
            appReport.onReportReady(ClickFilterTimeEvent(screen = screen, timeFilter = timeFilter))
        }
    }
}
