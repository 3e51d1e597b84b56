/*
 * Fans UI signals out to observers through single-event LiveData holders and two coroutine
 * channels. Most callbacks post only when an active observer exists and drop the signal otherwise,
 * but onEmpty always posts. onHide and onCheckClearHistory send into buffered channels exposed as
 * flows. Those sends are launched on the class's own IO scope, so the caller never waits on them.
 */
package app.impl

import app.contract.FavouriteMatchesListener
import app.contract.HeaderStateProvider
import app.uicore.SingleLiveEvent
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatchesAction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class EventsImpl : FavouriteMatchesListener, HeaderStateProvider, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * SupervisorJob keeps one failed send from cancelling the scope and any later launches.
     */
    private val scope: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override val counterFlow: SingleLiveEvent<Event> = SingleLiveEvent()

    private val _ticker: SingleLiveEvent<FavouriteMatchesAction> =
        SingleLiveEvent<FavouriteMatchesAction>()
    override val ticker: SingleLiveEvent<FavouriteMatchesAction>
        get() = _ticker

    private val _bannerFlow: SingleLiveEvent<Event> =
        SingleLiveEvent<Event>()
    override val bannerFlow: SingleLiveEvent<Event>
        get() = _bannerFlow

    override val balanceFlow: SingleLiveEvent<String> = SingleLiveEvent()

    override val promoFlow: SingleLiveEvent<Event> = SingleLiveEvent<Event>()
    /**
     * receiveAsFlow hands each value to only one collector, and buffered values wait until
     * something collects them.
     */
    private val promoCh = Channel<Event>(Channel.BUFFERED)
    override val promoState: Flow<Event> = promoCh.receiveAsFlow()

    private val headerCh = Channel<CheckClearHistoryEvent>(Channel.BUFFERED)
    override val headerState: Flow<CheckClearHistoryEvent> = headerCh.receiveAsFlow()

    override fun onMessage(text: String) {
        if (balanceFlow.hasActiveObservers()) {
            balanceFlow.postValue(text)
        }
    }

    override fun onFavouriteAction(action: FavouriteMatchesAction) {
        if (_ticker.hasActiveObservers()) {
            _ticker.postValue(action)
        }
    }

    override fun onBack() {
        if (counterFlow.hasActiveObservers()) {
            counterFlow.postValue(Event)
        }
    }

    override fun onHide() {
        // send suspends once the buffer is full, but that happens inside the launched coroutine
        // rather than in the caller.
        launch {
            promoCh.send(Event)
        }
    }

    /**
     * This posts even when no observer is present.
     */
    override fun onEmpty() {
        _bannerFlow.postValue(Event)
    }

    override fun onRefresh() {
        if (promoFlow.hasActiveObservers()) {
            promoFlow.postValue(Event)
        }
    }

    override fun onCheckClearHistory(event: CheckClearHistoryEvent) {
        launch {
            headerCh.send(event)
        }
    }
}
