/*
 * Turns a sport's match results and a search string into list items for display. Loads run in the
 * view model's own coroutine scope and write a Resource into resultsState. combine pairs that
 * state with the latest search text and maps it to loading, searched or error items, exposed as
 * LiveData. Each reset flow emission reloads with the loading placeholder, refresh reloads without
 * it, and a new load cancels the one before.
 */
package results

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.repository.ResultsMatchesFilterRepository
import app.repository.StatisticsRepository
import model.Match
import model.Sport
import app.uicore.BaseViewModel
import app.viewitems.ItemsProvider
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ResultsMatchesViewModel(
    private val sport: Sport,
    internal val appReport: AnalyticsListener,
    private val resultsRepository: StatisticsRepository,
    private val resultsMatchesContentMapper: ItemsProvider,
    internal val resultsMatchesFilterRepository: ResultsMatchesFilterRepository,
) : BaseViewModel() {

    companion object {
        val resultsScreen: Screen = Screen.RESULTS
    }

    internal val loadingState = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = loadingState

    /**
     * Starts as LOADING, so loading items show before the first load finishes.
     */
    internal val resultsState = MutableStateFlow<Resource<List<Match>>>(Resource.loading())

    /**
     * The running load, kept so the next loadResults call can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Emits only after both flows have emitted once, then on each change of either; timeout 0
     * stops collecting as soon as the LiveData has no active observers.
     */
    val viewItems: LiveData<List<FlexibleItem>> = resultsState
        .combine(resultsMatchesFilterRepository.getSearchFlow()) { resultsRes, searchStr ->
            loadingState.postValue(false)
            when (resultsRes.status) {
                Status.LOADING -> resultsMatchesContentMapper.getLoadingItems()
                Status.SUCCESS -> {
                    // requireData is reached only for SUCCESS; the search text filters the loaded
                    // matches.
                    resultsRes.requireData().let { resultsMatchesContentMapper.searchItems(searchStr, it) }
                }
                Status.ERROR -> resultsMatchesContentMapper.getErrorItems(resultsRes.error)
            }
        }.asLiveData(timeoutInMs = 0)

    init {
        // Each emitted value becomes the delay argument of loadResults, with the loading state
        // shown.
        resultsMatchesFilterRepository.getResetFlow()
            .onEach { loadResults(delay = it, showLoading = true) }
            .launchIn(this)
    }

    /** Pull to refresh: reloads the results of the page's date, keeping the list until they come. */
    fun refresh() = loadResults(resultsMatchesFilterRepository.getTimestamp(), false)

    /**
     * An earlier load still running is cancelled, so only the latest load sets the state.
     */
    fun loadResults(delay: Long, showLoading: Boolean) {
        loadJob?.cancel()
        loadJob = launch {
            try {
                // When showLoading is false, the last list stays on screen until the new result
                // arrives.
                if (showLoading) resultsState.value = Resource.loading()
                // This is the coroutine delay, a fixed 300 ms pause; the Long parameter of the
                // same name goes to getStatistics.
                delay(300)
                val response = resultsRepository.getStatistics(delay, sport)
                resultsState.value = Resource.success(response)
            } catch (e: CancellationException) {
                // Only a cancellation that carries a real cause is reported as an error
                e.cause?.let {
                    resultsState.value = Resource.error(it)
                }
            } catch (e: Throwable) {
                resultsState.value = Resource.error(e)
            }
        }
    }
}
