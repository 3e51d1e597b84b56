/*
 * Loads tickets page by page and runs a debounced search, keeps the results in a MyTicketsStore,
 * maps them through ItemFactory into item lists and posts those through LiveData. Each emission of
 * the repository's refreshing flow updates authorization, reloads tickets and reruns the search.
 * Loading and searching each cancel their previous job before starting, so only the newest job of
 * each kind can write results. Without authorization, both lists fall back to the mapper's static
 * items.
 */
package app.welnovan.mytickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import adapter.FlexibleItem
import app.repository.getUser
import items.ItemFactory
import model.MyTicketsWithPagination
import app.repository.DriveController
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class MyTicketsViewModel(
    private val userRepository: UserRepository2,
    val driveRepository: DriveController,
    private val myTicketsContentMapper: ItemFactory,
) : BaseViewModel() {

    /**
     * At most one load and one search run at a time, because each start cancels the job held here.
     */
    var loadJob: Job? = null
    private var searchJob: Job? = null

    val store = MyTicketsStore(userRepository)
    private val mutableState = MutableLiveData<MyTicketsUiState>()
    val state: LiveData<MyTicketsUiState> = mutableState

    private val mutableSearchItems = MutableLiveData<List<FlexibleItem>>()
    val searchItems: LiveData<List<FlexibleItem>> = mutableSearchItems

    val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableMyTickets = MutableLiveData<List<FlexibleItem>>()
    val myTickets: LiveData<List<FlexibleItem>> = mutableMyTickets

    init {
        // The emitted value becomes the authorization flag; the collection runs for as long as
        // this scope lives.
        userRepository.isRefreshing.onEach {
            store.isAuthorized = it

            mutableIsLoading.postValue(false)
            loadTickets(silent = false)

            driveRepository.clearResults()
            store.searchResults = null
            searchTickets()
        }.launchIn(this)
    }

    private fun publishSearchResults(isSearching: Boolean) {
        mutableSearchItems.postValue(
            myTicketsContentMapper.createItems(
                query = store.query,
                error = store.searchError,
                tickets = store.searchResults,
                activated = isSearching
            )
        )
    }

    private fun publishMyTickets() {
        // With no user, the whole state is cleared instead of mapping tickets.
        val authorizedUser = userRepository.getUser()

        if (authorizedUser == null) {
            resetState()
        } else {
            mutableMyTickets.postValue(
                myTicketsContentMapper.createUserItems(
                    user = authorizedUser,
                    error = store.loadError,
                    ticketsWithPaging = store.ticketsPage,
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        loadJob?.cancel()
        loadJob = null

        searchJob?.cancel()
        searchJob = null
    }

    /**
     * Clears query, errors and data and shows only the static items in both lists; it does not
     * post the state.
     */
    private fun resetState() {
        store.query = ""
        store.searchError = null
        store.loadError = null
        store.searchResults = null
        store.ticketsPage = null

        mutableIsLoading.postValue(false)

        mutableMyTickets.postValue(myTicketsContentMapper.staticItems)
        mutableSearchItems.postValue(myTicketsContentMapper.staticItems)
    }

    fun loadTickets(silent: Boolean) {
        loadJob?.cancel()
        loadJob = null

        if (store.isAuthorized.not()) {
            resetState()
            return
        }

        loadJob = launch {
            runCatching {
                store.loadError = null

                // A non-silent load first posts the list with the error cleared, before the fetch
                // starts.
                if (silent.not()) {
                    publishMyTickets()
                    publishState()
                }

                firstCall.tryDelay()
                // Page numbers start at 1: with no page loaded, index 1 is fetched; after page 2
                // is loaded, index 3 is fetched.
                val nextPageIndex = (store.ticketsPage?.pagination?.currentPage ?: 0) + 1
                driveRepository.getItemAt(nextPageIndex)
            }.onSuccess {
                store.loadError = null

                val loadedTickets = store.ticketsPage?.myTickets.orEmpty()
                // The fetched page's tickets come after the already loaded ones. Loaded [a, b]
                // plus fetched [c] gives [a, b, c].
                val updatedTickets = loadedTickets + it.myTickets
                // The fetched pagination replaces the old one, so the next call asks for the page
                // after it.
                store.ticketsPage = MyTicketsWithPagination(
                    myTickets = updatedTickets,
                    pagination = it.pagination,
                )

                mutableIsLoading.postValue(false)
                publishMyTickets()
                publishState()
            }.onFailure {
                // A cancellation is only reported through its cause
                val error = if (it is CancellationException) it.cause else it
                // A cancellation with no cause leaves the store and the views untouched, so a
                // superseded load writes nothing.
                if (error != null) {
                    store.loadError = error
                    // On failure the loaded pages are dropped, so the next load starts again at
                    // page 1.
                    store.ticketsPage = null

                    mutableIsLoading.postValue(false)
                    publishMyTickets()
                    publishState()
                }
            }
        }
    }

    fun publishState() {
        // Observers receive the store instance itself, so later field writes show through it.
        mutableState.postValue(store)
    }

    fun searchTickets() {
        // Cancelling the previous search while it waits in delay makes that delay a debounce: only
        // a query left unchanged for 650 ms reaches the repository.
        searchJob?.cancel()
        searchJob = null

        if (store.isAuthorized.not()) {
            resetState()
            return
        }

        searchJob = launch {
            runCatching {
                // A blank query clears results and errors at once, with no delay and no repository
                // call.
                if (store.query.isBlank()) {
                    store.searchError = null
                    store.searchResults = null
                    publishSearchResults(isSearching = false)
                    return@launch
                }

                // The in-progress list is posted before the wait, so it shows as soon as typing
                // starts.
                publishSearchResults(isSearching = true)

                // Debounce the query before searching
                delay(650L)
                driveRepository.search(store.query)
            }.onSuccess {
                store.searchError = null
                store.searchResults = it
                publishSearchResults(isSearching = false)
            }.onFailure {
                // A cancellation is only reported through its cause
                val error = if (it is CancellationException) it.cause else it
                // As in loading, a cancellation with no cause leaves the previous results shown.
                if (error != null) {
                    store.searchError = error
                    store.searchResults = null
                    publishSearchResults(isSearching = false)
                }
            }
        }
    }

    fun setQuery(query: String) {
        // An unchanged query neither republishes the state nor restarts the search, so a pending
        // debounce keeps running.
        if (store.query == query) {
            return
        }

        store.query = query
        publishState()
        searchTickets()
    }
}
