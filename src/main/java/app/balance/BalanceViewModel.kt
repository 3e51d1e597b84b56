package app.balance

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.bonus.list.BonusItemsProvider
import app.contract.EventSource
import app.error.NetworkErrorMapper
import app.livechat2.FlowHolder
import app.repository.AvailabilityChecker
import app.repository.UserRepository2
import app.repository.ItemListController
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.Transaction
import model.TransactionsPage

/**
 * The balance tab: the user's balances and the pages of the transactions history (loaded page by
 * page while the list scrolls), cancelling and confirming unfinished transactions, and the one-off
 * guide that shows the balance-visibility toggle.
 */
class BalanceViewModel(
    val analyticsTracker: AnalyticsListener,
    val balanceSettings: UiSettingsStorage,
    private val guideStorage: FlowHolder,
    val observeAndLoadUser: UserRepository2,
    private val messagesCount: ItemListController,
    val uiMessageFactory: NetworkErrorMapper,
    val viewItemsFactory: BonusItemsProvider,
    val quickService: AvailabilityChecker,
    transactionsUpdateEvents: EventSource,
) : BaseViewModel() {

    enum class LoadType { LOADING, PAGING }

    enum class LoadingState { LOADING, REFRESHING }

    val isResumed = MutableStateFlow(false)

    /** The loaded pages of the history, oldest first. */
    val transactions = MutableStateFlow<Resource<List<TransactionsPage>>>(Resource.loading())

    private val isRefreshing = MutableStateFlow(false)
    private val isLoadingPages = MutableStateFlow(false)
    var isPagingInProgress = false
        private set
    private var loadJob: Job? = null

    /** Reset by the guide once it has played: the balance-visibility guide shows once. */
    val animationCoordinator: FlowHolder get() = guideStorage

    @Suppress("UNCHECKED_CAST")
    private val guideShown = guideStorage.getFlow() as Flow<Boolean>

    val items: LiveData<List<FlexibleItem>>? = combine(
        transactions,
        observeAndLoadUser.userState,
        messagesCount.countState,
        balanceSettings.compactModeFlow(),
    ) { resource, user, count, hidden ->
        @Suppress("UNCHECKED_CAST")
        BalanceViewItemsBuilder(this)(resource, user, count, hidden)
    }.asLiveData()

    val refreshing: LiveData<Boolean>? = combine(isLoadingPages, isRefreshing) { loading, refreshing ->
        SwipeRefreshCombiner()(loading, refreshing)
    }.asLiveData()

    /** True once the loaded balance should play the visibility guide (after a short pause). */
    val state: Flow<Boolean> = combine(transactions, guideShown) { resource, shown ->
        StartGuideCondition()(resource.status == Status.SUCCESS && observeAndLoadUser.user != null, shown)
    }.mapLatest { GuideStartDelay()(it) }

    init {
        // The list reloads when the screen resumes and whenever a payment changed the transactions.
        isResumed.onEach { if (it) BalanceInitCollector(this)(it) }.launchIn(this)
        transactionsUpdateEvents.events.asFlow().onEach { setLoadState(LoadType.LOADING, forceRefresh = false) }.launchIn(this)
    }

    fun setLoadState(type: LoadType, forceRefresh: Boolean) {
        when (type) {
            LoadType.LOADING -> refresh(if (forceRefresh) LoadingState.REFRESHING else LoadingState.LOADING, forceRefresh)
            LoadType.PAGING -> loadNextPage()
        }
    }

    /** Loads the history again from its first page; REFRESHING keeps the list and shows the swipe indicator. */
    fun refresh(loadingState: LoadingState, forceRefresh: Boolean) {
        loadJob?.cancel()
        isPagingInProgress = false
        loadJob = launch {
            val refreshing = loadingState == LoadingState.REFRESHING || forceRefresh
            if (refreshing) isRefreshing.value = true else transactions.value = Resource.loading()
            isLoadingPages.value = !refreshing
            runCatching {
                observeAndLoadUser.loadUser()
                quickService.loadPage(0) as TransactionsPage
            }.onSuccess { page ->
                transactions.value = Resource.success(listOf(page))
            }.onFailure { error ->
                if (error !is kotlinx.coroutines.CancellationException) transactions.value = Resource.error(error)
            }
            isRefreshing.value = false
            isLoadingPages.value = false
        }
    }

    fun reload() = refresh(LoadingState.LOADING, false)

    private fun loadNextPage() {
        val pages = transactions.value.data ?: return
        if (isPagingInProgress || loadJob?.isActive == true || pages.lastOrNull()?.page?.isLast != false) return
        isPagingInProgress = true
        loadJob = launch {
            runCatching { quickService.loadPage(pages.last().page.number + 1) as TransactionsPage }
                .onSuccess { page -> transactions.value = Resource.success(pages + page) }
            isPagingInProgress = false
        }
    }

    /** Asks whether to cancel the transaction; a yes comes back to the fragment as event 706. */
    fun cancelTransaction(transaction: Transaction) {
        openDialog(
            DialogUIMessage.Builder()
                .withMessage(R.string.transactions_action_cancel)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withData("CANCEL_TRANSACTION_DATA_KEY", transaction)
                .withId(706)
                .create()
        )
    }

    suspend fun sendCancelTransaction(transaction: Transaction) = CancelTransactionCollector(this, transaction)()

    /** A transaction awaiting confirmation is confirmed on its confirmation page. */
    fun confirmTransaction(transaction: Transaction) {
        transaction.confirm?.let { navigate(ExternalLinkNavCmd(it)) }
    }

    fun showCancellingTransaction(isCancelling: Boolean) = setLoading(isCancelling)

    fun openLoading(forceRefresh: Boolean) = setLoadState(LoadType.LOADING, forceRefresh)

    fun openDialog(message: DialogUIMessage) = postMessage(message)

    fun openApiErrorSnack(errorMessage: ErrorMessage) = showError(errorMessage)

}
