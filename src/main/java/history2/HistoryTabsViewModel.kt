/*
 * Tracks whether history can be cleared, driven by header-state events. Each event first cancels
 * the previous check, then either launches a new check, keeping or resetting the shown value, or
 * forces false. The flow is exposed as LiveData, and the job is cancelled again when the view
 * model is cleared.
 */
package history2

import androidx.lifecycle.asLiveData
import app.error.BaseErrorMapper
import app.contract.FavouriteMatchesListener
import app.contract.HeaderStateProvider
import app.repository.HistoryRepository
import app.uicore.BaseViewModel
import com.welteza.app.model.CheckClearHistoryEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class HistoryTabsViewModel(
    eventsHolder: HeaderStateProvider,
    val eventsSender: FavouriteMatchesListener,

    val historyRepository: HistoryRepository,
    val errorMessageHandler: BaseErrorMapper,

    ) : BaseViewModel() {

    /**
     * Holds only the latest check; each event cancels it before doing anything else.
     */
    private var job: Job? = null

    val canClearState = MutableStateFlow(false)
    /**
     * A zero timeout stops collection as soon as the LiveData has no active observers.
     */
    val canClearLiveData = canClearState.asLiveData(timeoutInMs = 0L)

    init {
        eventsHolder.headerState.onEach { singleEvent ->
            job?.cancel()
            job = null

            when (singleEvent) {
                CheckClearHistoryEvent.CACHED_REFRESH -> {
                    // Captured now, so the check keeps showing the current value while it runs.
                    val cachedValue = canClearState.value
                    job = launch { checkCanClearHistoryCoroutine(cachedValue) }
                }

                CheckClearHistoryEvent.REFRESH -> {
                    // Starts from false, so clearing stays off until the repository answers.
                    job = launch { checkCanClearHistoryCoroutine(false) }
                }

                CheckClearHistoryEvent.ERROR, CheckClearHistoryEvent.EMPTY, CheckClearHistoryEvent.NOT_AUTH -> {
                    // No check runs here; the earlier job was cancelled above, before this false
                    // is set.
                    canClearState.value = false
                }
            }
        }.launchIn(this)
    }

    override fun onCleared() {
        super.onCleared()

        job?.cancel()
        job = null
    }
}
