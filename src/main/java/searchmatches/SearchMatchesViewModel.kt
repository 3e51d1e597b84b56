/*
 * Searches matches for the current query and exposes the result as a list of UI items.
 * updateSearch cancels any running search and keeps queries under three characters in the empty
 * state. Otherwise it launches a repository call whose result or error goes into searchState.
 * state combines searchState with the saved queries, favourites, video ids, card type and
 * top-match ids. It maps the current search state to query suggestions, error cards or match
 * items. Each analytics event is reported at most once per view model.
 */
package searchmatches

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickFilterSearchEvent
import app.analytics2.ClickFilterSearchWithResultsEvent
import app.livechat2.UiSettingsStorage
import app.repository.FavouriteMatchesStore
import app.repository.MatchRepository
import app.repository.PaymentRepository
import app.repository.StateHolder
import app.search3.SearchMatchesSource
import app.support.chat.FavouritesViewModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.UIMatchCardType
import app.match2.MatchVideoId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class SearchMatchesViewModel(
    uiSettings: UiSettingsStorage,
    idsRepository: MatchRepository,
    favouriteMatchesRepository: FavouriteMatchesStore,
    internal val appReport: AnalyticsListener,
    internal val fromScreen: Screen,
    val searchMatchesRepository: PaymentRepository,
    val contentMapper: SearchMatchesSource,
    topMatchesIdsRepository: StateHolder,
) : FavouritesViewModel (
    favouritesObserver = FavouritesObserver.createRarely(),
    favouriteMatchesRepository
) {
    companion object {
        internal val searchScreen = Screen.SEARCH_MATCHES
    }

    /**
     * Set by callers before updateSearch, which reads it. It starts empty, so the init call yields
     * the empty state.
     */
    var query: String = ""
    private var searchJob: Job? = null

    /**
     * These flags make the short-query event and the with-results event fire at most once in this
     * view model's lifetime.
     */
    private var shortQueryReported: Boolean = false
    private var searchReported: Boolean = false

    val searchState = MutableStateFlow<SearchState>(SearchState.EmptyState)
    val state: LiveData<List<FlexibleItem>> = combine(
        searchMatchesRepository.getPaymentFlow(),
        favouriteMatchesRepository.favourites,
        idsRepository.getLiveFlow(),
        searchState,
        uiSettings.matchCardTypeFlow(),
        topMatchesIdsRepository.status,
    ) { values ->
        var i = 0

        // The index advances in the same order as the flows passed to combine, so reordering those
        // flows requires reordering these casts.
        val queries = values[i++] as List<String>
        val favourites = values[i++] as FavouriteMatches
        val videosMap = values[i++] as Map<Long, MatchVideoId>
        val searchState = values[i++] as SearchState
        val cardType = values[i++] as UIMatchCardType
        val topMatches = values[i++] as Set<Long>

        when (searchState) {
            SearchState.EmptyState -> contentMapper.buildSearchQueryItems(queries)
            is SearchState.Error -> contentMapper.getErrorCards(searchState.throwable)
            is SearchState.Matches -> contentMapper.buildMatchItems(
                matches = searchState.matches,
                topMatchesIds = topMatches,
                matchVideoIds = videosMap,
                uiMatchCardType = cardType,
                favouriteMatches = favourites,
            )
        }
    }.asLiveData(context = coroutineContext)
    /**
     * Holds the latest successful result. Errors and short queries do not clear it.
     */
    internal var lastMatches: SearchState.Matches? = null

    init {
        updateSearch()
    }

    fun updateSearch() {
        // Cancelling first keeps a slower earlier search from overwriting the state of a newer
        // query.
        searchJob?.cancel()
        searchJob = null

        // Queries shorter than three characters are not searched
        if (query.length < 3) {
            // An empty query, for example after the field is cleared, resets the state without
            // reporting.
            if (query.isNotEmpty() && !shortQueryReported) {
                shortQueryReported = true
                appReport.onReportReady(ClickFilterSearchEvent(screen = fromScreen))
            }
            searchState.value = SearchState.EmptyState
            return
        }

        if (!searchReported) {
            searchReported = true
            appReport.onReportReady(ClickFilterSearchWithResultsEvent(screen = fromScreen))
        }
        searchJob = launch {
            runCatching {
                searchMatchesRepository.submitPayment(query)
            }.onSuccess { matches ->
                val matchesState = SearchState.Matches(matches)
                lastMatches = matchesState
                searchState.value = matchesState
            }.onFailure { throwable ->
                when (throwable) {
                    is CancellationException -> {
                        // A plain cancellation carries no cause and leaves the state untouched. A
                        // cancellation that wraps a cause shows that cause as an error.
                        val cause = throwable.cause ?: return@onFailure
                        searchState.value = SearchState.Error(throwable = cause)
                    }
                    else -> {
                        searchState.value = SearchState.Error(throwable = throwable)
                    }
                }
            }
        }
    }
}
