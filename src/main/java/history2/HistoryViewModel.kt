/*
 * Drives one history list. setState launches a job that does one of three things: shows loading
 * items and loads page 1, refreshes page 1 while exposing a refreshing flag, or appends the next
 * page. Each load updates the accumulated items and PagingState, then publishes the mapper's list
 * with a footer while more bets remain; failures post error items. A change in sign-in state
 * cancels the current job and starts a fresh load. Outcomes are reported to signOutBus as
 * CheckClearHistoryEvent values.
 */
package history2

import adapter.FlexibleItem
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsListener
import app.contract.FavouriteMatchesListener
import app.error.BaseErrorMapper
import app.impl.EventsImpl
import app.repository.LiveEventRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import history.items.HistoryListMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.CashOutIntent
import model.HistoryItem
import model.HistoryRequest

/**
 * One tab of the bet history: loads the user's bets of [historyRequest] page by page, refreshes
 * them on a swipe, and asks the server whether a bet can be cashed out, and cashes it out.
 */
class HistoryViewModel(
    val report: AnalyticsListener,
    application: Application,
    private val historyRequest: HistoryRequest,
    private val signOutBus: FavouriteMatchesListener,
    sellStakeSuccessBus: EventsImpl,
    private val userRepository: UserRepository2,
    historyRepository: LiveEventRepository,
    errorMapper: BaseErrorMapper,
    private val historyListMapper: HistoryListMapper,
) : BaseViewModel() {

    enum class State { LOADING, REFRESHING, PAGING }

    /** Pages loaded so far, and how many bets the server has in all. */
    class PagingState(val page: Int, val count: Int, val loaded: Int) {
        /**
         * For example, count 45 with 20 loaded gives true and 45 loaded gives false. The initial 0
         * of 0 gives false, so no footer shows before the first page.
         */
        val canLoadMore: Boolean get() = loaded < count
    }

    val context: Context = application
    val liveEventRepository: LiveEventRepository = historyRepository
    val eventsSender: FavouriteMatchesListener = sellStakeSuccessBus
    val errorMessageHandler: BaseErrorMapper = errorMapper

    /** Fires once a bet has been sold (the bus's refresh after a cash-out): the list loads again. */
    val betSoldLiveData: LiveData<Event> = sellStakeSuccessBus.promoFlow

    val historyLiveData = MutableLiveData<List<FlexibleItem>>()
    val refreshingLiveData = MutableLiveData<Boolean>()

    var pagingState = PagingState(page = 0, count = 0, loaded = 0)
        private set
    /**
     * Callers read these flags. The paging and refresh flags are true only while such a load runs.
     * isErrorBlocked stays true after a failed load until page 1 loads again.
     */
    var isPagingBlocked = false
        private set
    var isRefreshBlocked = false
        private set
    var isErrorBlocked = false
        private set

    /**
     * Items of every page loaded since the last page 1: loadFirstPage replaces the list and
     * loadNextPage appends to it.
     */
    private var items = ArrayList<FlexibleItem>()
    /**
     * Only the job from the latest setState is kept, so cancelJob reaches that one alone.
     */
    private var job: Job? = null

    /**
     * The boolean says signed in or not. distinctUntilChanged lets through the first value and
     * each later change, not every user update.
     */
    init {
        // A sign-in or sign-out loads the list again (or shows the sign-in placeholder).
        userRepository.userState
            .map { it != null }
            .distinctUntilChanged()
            .onEach {
                cancelJob()
                setState(State.LOADING)
            }
            .launchIn(this)
    }

    override fun navigate(navCmd: NavCmd) = postNavCommand(navCmd)

    fun cancelJob() {
        job?.cancel()
        job = null
        // Cleared here so a new load starts unblocked, whatever point the cancelled job stopped
        // at.
        isPagingBlocked = false
        isRefreshBlocked = false
    }

    fun setState(state: State) {
        job = launch {
            when (state) {
                State.LOADING -> {
                    historyLiveData.postValue(historyListMapper.getLoadingItems())
                    loadFirstPage()
                }
                State.REFRESHING -> {
                    isRefreshBlocked = true
                    refreshingLiveData.postValue(true)
                    loadFirstPage()
                    refreshingLiveData.postValue(false)
                    isRefreshBlocked = false
                }
                State.PAGING -> {
                    isPagingBlocked = true
                    loadNextPage()
                    isPagingBlocked = false
                }
            }
        }
    }

    private suspend fun loadFirstPage() {
        if (!userRepository.isAuthorized()) {
            // Signed out: paging resets to 0 of 0 so canLoadMore is false, and the placeholder
            // replaces the list.
            pagingState = PagingState(page = 0, count = 0, loaded = 0)
            historyLiveData.postValue(historyListMapper.getPlaceholderItems())
            signOutBus.onCheckClearHistory(CheckClearHistoryEvent.NOT_AUTH)
            return
        }
        runCatching { liveEventRepository.getEvents(historyRequest, 1) }
            .onSuccess { page ->
                isErrorBlocked = false
                items = historyListMapper.toListItems(page)
                // For example, page 1 with 20 of 45 bets gives PagingState(1, 45, 20) and a
                // footer.
                pagingState = PagingState(page = 1, count = page.count, loaded = page.items.size)
                publish()
                signOutBus.onCheckClearHistory(
                    if (page.items.isEmpty()) CheckClearHistoryEvent.EMPTY else CheckClearHistoryEvent.CACHED_REFRESH
                )
            }
            .onFailure { error -> onLoadError(error) }
    }

    private suspend fun loadNextPage() {
        // For example, after page 1 with 20 loaded, page 2 with 20 gives 40 of 45 and keeps the
        // footer; page 3 with 5 reaches 45 and drops it. A failure leaves pagingState as it was,
        // so the next PAGING asks for the same page.
        val next = pagingState.page + 1
        runCatching { liveEventRepository.getEvents(historyRequest, next) }
            .onSuccess { page ->
                items.addAll(historyListMapper.toListItems(page))
                pagingState = PagingState(page = next, count = page.count, loaded = pagingState.loaded + page.items.size)
                publish()
            }
            .onFailure { error -> onLoadError(error) }
    }

    private fun publish() {
        val list = historyListMapper.buildHistoryItems(historyRequest, items)
        // The footer is added to a new ArrayList, so the list built from items is not the one
        // changed.
        historyLiveData.postValue(
            if (pagingState.canLoadMore) historyListMapper.addFooterItem(ArrayList(list)) else list
        )
    }

    private fun onLoadError(error: Throwable) {
        // runCatching also catches coroutine cancellation. It is dropped here so a cancelled load
        // posts no error items.
        if (error is CancellationException) return
        isErrorBlocked = true
        historyLiveData.postValue(historyListMapper.createErrorItems(error))
        signOutBus.onCheckClearHistory(CheckClearHistoryEvent.ERROR)
    }

    /** The user opened a bet's cash-out: asks the server what it would pay. */
    fun emitOnKnowCashOut(item: HistoryItem) {
        launch { wannaKnowCashOut(item) }
    }

    /** The user accepted the offered price: cashes the bet out. */
    fun emitOnCashOut(intent: CashOutIntent) {
        launch { wannaCashOut(intent) }
    }

    override fun onCleared() {
        super.onCleared()
        cancelJob()
    }

    companion object {
        val SCREEN: Screen = Screen.HISTORY
    }
}
