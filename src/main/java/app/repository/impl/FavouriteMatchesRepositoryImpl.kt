/*
 * Keeps the user's favourite matches as a single state, loaded from the favourites API helper,
 * published as a StateFlow and mirrored in a field for synchronous reads. Full loads (loadAll) and
 * lighter refreshes (update) each run as one cancellable loadJob; when one finishes,
 * onUpdateFinished schedules the next refresh at an interval set by the most frequent registered
 * observer. Adds and deletes change the state at once, then call the API, and on failure undo the
 * change through a recorded FavouriteAction. The authorized flag is true while a load or refresh
 * runs and is false otherwise, so observer changes during that time leave scheduling to
 * onUpdateFinished.
 */
package app.repository.impl

import app.analytics.AnalyticsListener
import app.analytics2.FavouriteAnalyticsEvent
import app.api.ApiScope
import app.contract.FavouriteMatchesApiHelper
import app.contract.FavouriteMatchesListener
import app.contract.MessagePipeline
import app.repository.getUser
import app.ui.dialogs.ErrorMessageHandler
import app.mapper.FavouriteMatchesMapper
import app.repository.FavouriteMatchesStore
import app.repository.FavouriteMatchesStore.FavouriteAction
import app.repository.UserRepository2
import app.util.containsAny
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.toMatchWithStakes
import com.welteza.app.model.uiMessage.ToastUIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import model.Match
import kotlinx.coroutines.launch

class FavouriteMatchesRepositoryImpl(
    apiScope: ApiScope,
    messagePipeline: MessagePipeline,
    errorMessageHandler: ErrorMessageHandler,
    private val appReport: AnalyticsListener,
    private val eventsSender: FavouriteMatchesListener,
    private val userRepository: UserRepository2,
    private val favouriteMatchesMapper: FavouriteMatchesMapper
) : BaseErrorPresenter(messagePipeline, errorMessageHandler), FavouriteMatchesStore, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed child coroutine, such as a failed add, from cancelling
     * the other jobs or the scope itself.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    /**
     * Pending timer started by scheduleUpdate; every new load or refresh cancels it first.
     */
    private var nextUpdateJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Set true when a load or refresh finds a logged-in user, and false again in onUpdateFinished
     * or when no user is found.
     */
    private var authorized: Boolean = false

    /**
     * Time of the last finished load or refresh in milliseconds; 0 means none, which makes
     * nextDelay return 0.
     */
    private var lastLoadTime: Long = 0L

    /**
     * The helper is given a callback that runs loadAll.
     */
    private val favouriteMatchesApi = FavouriteMatchesApiHelper(apiScope) { loadAll() }
    /**
     * Running applyAdd jobs, guarded by synchronized(addJobs); loadAll, or update with no user,
     * cancels and clears them so an optimistic add cannot outlive a reload.
     */
    private val addJobs = arrayListOf<Job>()

    /**
     * state and mutableState always hold the same value because setState writes both, so
     * synchronous readers such as getEntries match what flow collectors see.
     */
    private var state: FavouriteMatches = FavouriteMatches.Loading(System.currentTimeMillis())
    private val observers = arrayListOf<FavouritesObserver>()

    private val mutableState = MutableStateFlow(state)

    private val publicState = mutableState

    init {
        // Every emission of the user repository's refresh flow, whatever its value, triggers a
        // full reload.
        userRepository.isRefreshing
            .onEach {
                loadAll()
            }
            .launchIn(this)
    }

    /**
     * Each recorded action is undone by the mapper event of its own type: a recorded delete is put
     * back with applyRemoveEvent, a recorded add is taken out with applyAddEvent. Does nothing
     * unless the state is Success.
     */
    private fun applyChange(action: FavouriteAction) {
        val entries = getEntries() ?: return
        // An UpdateAction is reverted through applyUpdateEvent, and a NoChangeAction leaves the
        // state as it is.
        val newEntries = when (action) {
            is FavouriteAction.NoChangeAction -> return
            is FavouriteAction.DeleteAction -> favouriteMatchesMapper.applyRemoveEvent(action, entries)
            is FavouriteAction.AddAction -> favouriteMatchesMapper.applyAddEvent(action, entries)
            is FavouriteAction.UpdateAction -> favouriteMatchesMapper.applyUpdateEvent(action, entries)
        }
        setState(FavouriteMatches.Success(newEntries))
    }

    override suspend fun removeFavourite(login: String) {
        // Returns without calling the API unless the state is Success; if deleteAll throws, the
        // state is left unchanged and the exception goes to the caller.
        getEntries() ?: return

        favouriteMatchesApi.deleteAll(login)

        setState(FavouriteMatches.Success(listOf()))
    }

    override fun applyDelete(delete: FavouriteMatchesAction.Delete) {
        // Starts as NoChangeAction so a failure before the entry is found reverts nothing; it
        // becomes a DeleteAction only once the state has changed.
        var revertCrashChange: FavouriteAction = FavouriteAction.NoChangeAction(matchId = delete.match.id)
        launch {
            runCatching {
                delay(delete.delayBefore)
                // A return@launch inside runCatching ends the whole coroutine, so neither
                // onSuccess nor onFailure runs and no analytics event is sent.
                val entries = getEntries() ?: return@launch
                // Only an entry in REAL state can be deleted; one that is still ADDING, UPDATING
                // or DELETING is skipped.
                val oldEntry = entries
                    .firstOrNull { entry ->
                        entry.matchId == delete.match.id && entry.state == FavouriteMatches.State.REAL
                    }
                    ?: return@launch

                val updatedEntries = favouriteMatchesMapper.removeEntry(
                    oldEntry.copy(state = FavouriteMatches.State.DELETING), entries
                )

                revertCrashChange = FavouriteAction.DeleteAction(
                    type = oldEntry.type, matchId = oldEntry.matchId
                )

                if (delete.notify) {
                    eventsSender.onFavouriteAction(delete)
                }

                // Immediately show UI changes
                setState(FavouriteMatches.Success(updatedEntries))

                // The state change is published before this pause and the API calls come after it.
                delay(300)
                // Delete from Kz
                favouriteMatchesApi.deleteFromKz(delete.match)
                // Only LITE or FULL entries also have an admin record to delete, and it is deleted
                // with retries.
                if (oldEntry.type.containsAny(FavouriteType.LITE, FavouriteType.FULL)) {
                    // Delete from admin
                    favouriteMatchesApi.deleteFromAdmin(
                        siteLocation = delete.login, match = delete.match, withRetry = true
                    )
                }
            }
                .onSuccess {
                    appReport.onReportReady(
                        FavouriteAnalyticsEvent(
                            oldType = delete.type,
                            match = delete.match,
                            status = FavouriteAnalyticsEvent.Status.DELETED,
                            screen = delete.screen,
                            interaction = delete.interactionType
                        )
                    )

                    // The state is read again because it may have changed during the API calls;
                    // the entry is matched by id alone, whatever its state.
                    val currentEntries = getEntries() ?: return@launch
                    val entry = currentEntries.firstOrNull { it.matchId == delete.match.id } ?: return@launch
                    val updatedEntries = favouriteMatchesMapper.updateEntry(entry, currentEntries)
                    setState(FavouriteMatches.Success(updatedEntries))
                }
                .onFailure { error ->
                    showError(error)

                    applyChange(revertCrashChange)
                }
        }
    }

    override fun addObserver(observer: FavouritesObserver) {
        observers.add(observer)
        // While a load or refresh is running, onUpdateFinished will pick up the new observer when
        // it schedules the next refresh.
        if (authorized) {
            return
        }
        // An Often observer forces an immediate refresh. For the others the delay covers all
        // observers, so adding a SoSo observer while an Often one exists uses the 10 s interval.
        // nextDelay cannot be null here because the list was just added to.
        scheduleUpdate(
            when (observer) {
                is FavouritesObserver.Often -> 0
                is FavouritesObserver.SoSo -> nextDelay() ?: return
                is FavouritesObserver.Rarely -> nextDelay() ?: return
            }
        )
    }

    override suspend fun syncFavourites(login: String, matches: List<Match>) {
        val entries = getEntries() ?: return
        // Pairs each given match that has a REAL entry with its sport id; matches without one are
        // dropped.
        val entriesToSync = matches
            .mapNotNull { syncedMatch ->
                val entry = entries.find {
                    it.matchId == syncedMatch.id && it.state == FavouriteMatches.State.REAL
                } ?: return@mapNotNull null
                syncedMatch.sport.id to entry
            }
        if (entriesToSync.isEmpty()) {
            return
        }

        favouriteMatchesApi.syncMatches(login, entriesToSync)

        // The state is read again after the suspending API call, so changes made meanwhile are
        // kept in the merge.
        val entries1 = getEntries() ?: return
        val entriesToRemove = entriesToSync.map { it.second.matchId }
        val newEntries = favouriteMatchesMapper.mergeEntries(entries1, entriesToRemove)

        setState(FavouriteMatches.Success(newEntries))
    }

    override fun hasFavourites(): Boolean {
        // Error or Loading starts a full reload and returns false. Success with no load running
        // starts a refresh that fetches types and returns true. Success while a load runs returns
        // false.
        when (state) {
            is FavouriteMatches.Error, is FavouriteMatches.Loading -> {
                loadAll()
            }

            is FavouriteMatches.Success -> {
                if (!authorized) {
                    update(true)

                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the time left until the next poll for the most frequent observer class, or null when
     * no observers remain. Example: an Often observer and a load 4 s ago give 10000 - 4000 = 6000
     * ms. A SoSo observer and a load 70 s ago give -10000, which is clamped to 0, so the poll runs
     * at once.
     */
    private fun nextDelay(): Long? {
        var soso = 0
        var often = 0
        var rarely = 0
        observers.forEach {
            when (it) {
                is FavouritesObserver.Often -> often++
                is FavouritesObserver.SoSo -> soso++
                is FavouritesObserver.Rarely -> rarely++
            }
        }
        val updateFrequency = when {
            often > 0 -> ObserverFrequency.OFTEN
            soso > 0 -> ObserverFrequency.SO_SO
            rarely > 0 -> ObserverFrequency.RARELY
            else -> ObserverFrequency.NO_ONE
        }

        val now: Long = System.currentTimeMillis()
        // Clamped to 0 so a clock set back after the last load cannot make the elapsed time
        // negative.
        val sinceLastLoad: Long = (now - lastLoadTime).biggerThen(0)
        return when (updateFrequency) {
            ObserverFrequency.OFTEN -> {
                (10 * 1000L - sinceLastLoad).biggerThen(0)
            }

            ObserverFrequency.SO_SO -> {
                (60 * 1000L - sinceLastLoad).biggerThen(0)
            }

            ObserverFrequency.RARELY -> {
                (5 * 60 * 1000L - sinceLastLoad).biggerThen(0)
            }

            ObserverFrequency.NO_ONE -> {
                return null
            }
        }
    }

    /**
     * Returns the larger of the receiver and other, like max.
     */
    private fun Long.biggerThen(other: Long): Long {
        return if (this > other) {
            this
        } else {
            other
        }
    }

    private fun loadAll() {
        // Cancels the poll timer, every pending add and any earlier load, so only this load can
        // write the state.
        nextUpdateJob?.cancel()
        nextUpdateJob = null
        synchronized(addJobs) {
            addJobs.forEach {
                it.cancel()
            }
            addJobs.clear()
        }
        loadJob?.cancel()
        loadJob = null
        loadJob = launch {
            runCatching {
                val login = userRepository.getUser()?.info?.login
                // With no user, the state stays Loading and onUpdateFinished is not called, so
                // polling stops until something starts a new load.
                if (login == null) {
                    setState(favouriteMatchesMapper.loading())
                    authorized = false
                    lastLoadTime = 0

                    return@launch
                } else {
                    authorized = true
                    setState(favouriteMatchesMapper.loading())
                }
                // Uses the Loading state already published; getMatches runs after this pause.
                delay(300)
                val favourites = favouriteMatchesApi.getMatches()
                val favouritesIds = favourites.map { it.match.id }
                val types = favouriteMatchesApi.getTypes(login)
                // Drop stored types of matches that are no longer favourites
                types.keys
                    .filter { it !in favouritesIds }
                    .let {
                        favouriteMatchesApi.removeMatches(login, it)
                    }
                favouriteMatchesMapper.success(favourites, userRepository.profile, types)
            }
                .onSuccess {
                    setState(it)
                    onUpdateFinished()
                }
                .onFailure { error ->
                    if (error is CancellationException) {
                        // A plain cancellation has no cause; it means a newer load or refresh
                        // replaced this one, which now owns the state, so nothing is written. A
                        // cancellation with a cause is treated as an error.
                        val cause = error.cause ?: return@onFailure
                        setState(favouriteMatchesMapper.error(cause))
                        onUpdateFinished()
                    } else {
                        setState(favouriteMatchesMapper.error(error))
                        onUpdateFinished()
                    }
                }
        }
    }

    /**
     * The only writer of the state; writing both fields here keeps getEntries and flow collectors
     * in step.
     */
    private fun setState(value: FavouriteMatches) {
        state = value
        mutableState.value = value
    }

    private fun scheduleUpdate(delay: Long) {
        nextUpdateJob?.cancel()
        nextUpdateJob = null
        // A zero delay refreshes at once without a timer job.
        if (delay <= 0) {
            update(false)

            return
        }
        nextUpdateJob = launch {
            // If the timer is cancelled, the refresh is skipped.
            runCatching { delay(delay) }
                .onFailure { return@launch }
            // update cancels nextUpdateJob, which is this same job, but it launches the new
            // loadJob in the repository scope, so the refresh still runs.
            runCatching { update(false) }
        }
    }

    /**
     * Refreshes the matches without showing Loading or pausing first. Types are fetched only when
     * fetchNewTypes is true; otherwise they come from the current Success entries, or are empty in
     * Error or Loading.
     */
    private fun update(fetchNewTypes: Boolean) {
        nextUpdateJob?.cancel()
        nextUpdateJob = null
        loadJob?.cancel()
        loadJob = null
        loadJob = launch {
            runCatching {
                val login = userRepository.getUser()?.info?.login
                if (login == null) {
                    synchronized(addJobs) {
                        addJobs.forEach {
                            it.cancel()
                        }
                        addJobs.clear()
                    }
                    setState(favouriteMatchesMapper.loading())
                    authorized = false
                    lastLoadTime = 0L

                    return@launch
                } else {
                    authorized = true
                }
                val favourites = favouriteMatchesApi.getMatches()
                val types = if (fetchNewTypes) {
                    favouriteMatchesApi.getTypes(login)
                } else {
                    when (val value = state) {
                        is FavouriteMatches.Error, is FavouriteMatches.Loading -> {
                            mapOf()
                        }

                        is FavouriteMatches.Success -> {
                            value.entries.associate { it.matchId to it.type }
                        }
                    }
                }
                // The current state is passed to successWithMatches together with the fetched
                // data.
                favourites to types
            }
                .onSuccess { (favourites, types) ->
                    setState(
                        favouriteMatchesMapper.successWithMatches(favourites, userRepository.profile, types, state)
                    )

                    onUpdateFinished()
                }
                .onFailure { error ->
                    if (error is CancellationException) {
                        val cause = error.cause ?: return@onFailure
                        setState(favouriteMatchesMapper.error(cause))
                        onUpdateFinished()
                    } else {
                        setState(favouriteMatchesMapper.error(error))
                        onUpdateFinished()
                    }
                }
        }
    }

    /**
     * Because lastLoadTime is set just before nextDelay, the next poll comes a full interval
     * later: 10 s, 60 s or 5 min by observer class, or never with no observers.
     */
    private fun onUpdateFinished() {
        authorized = false
        lastLoadTime = System.currentTimeMillis()
        nextDelay()?.also(::scheduleUpdate)
    }

    override fun applyAdd(add: FavouriteMatchesAction.Add) {
        // Starts as NoChangeAction so failures before any optimistic change revert nothing.
        var revertCrashChange: FavouriteAction = FavouriteAction.NoChangeAction(matchId = add.match.id)
        val job = launch {
            runCatching {
                delay(add.delayBefore)
                val favouritesState = state
                // In Error the add is dropped, a downloading toast is shown and a reload starts.
                // In Loading only the toast is shown and the add is dropped.
                if (favouritesState is FavouriteMatches.Error) {
                    messagePipeline.postToast(ToastUIMessage(R.string.downloading))
                    loadAll()

                    return@launch
                } else if (favouritesState is FavouriteMatches.Loading) {
                    messagePipeline.postToast(ToastUIMessage(R.string.downloading))

                    return@launch
                }

                favouritesState as FavouriteMatches.Success
                val oldEntries = favouritesState.entries
                val oldEntry = oldEntries.firstOrNull { it.matchId == add.match.id }
                // A new match is added as ADDING and reverted by removal. An existing REAL entry
                // takes the new type as UPDATING and is reverted to its old type.
                val newEntries = if (oldEntry == null) {
                    revertCrashChange = FavouriteAction.AddAction(matchId = add.match.id)

                    favouriteMatchesMapper.addEntry(
                        FavouriteMatches.Entry(
                            type = add.type,
                            data = add.match.toMatchWithStakes(),
                            state = FavouriteMatches.State.ADDING
                        ), oldEntries
                    )
                } else {
                    // An entry still in a pending state (ADDING, UPDATING, DELETING) is left
                    // alone, so two changes to one match never overlap.
                    if (oldEntry.state != FavouriteMatches.State.REAL) {
                        return@launch
                    }

                    revertCrashChange = FavouriteAction.UpdateAction(fromType = oldEntry.type, matchId = oldEntry.matchId)

                    favouriteMatchesMapper.removeEntry(
                        oldEntry.copy(
                            type = add.type, state = FavouriteMatches.State.UPDATING
                        ), oldEntries
                    )
                }

                if (add.notify) {
                    eventsSender.onFavouriteAction(add)
                }

                // Immediately show UI changes
                setState(FavouriteMatches.Success(newEntries))

                delay(300)
                // Sync with API

                when (add.type) {
                    FavouriteType.FAVOURITE -> {
                        if (oldEntry == null) {
                            favouriteMatchesApi.addToKz(add.match)
                        } else {
                            if (oldEntry.type.containsAny(FavouriteType.LITE, FavouriteType.FULL)) {
                                favouriteMatchesApi.deleteFromAdmin(
                                    siteLocation = add.login, match = add.match, withRetry = false
                                )
                            } else {
                                Unit
                            }
                        }
                    }

                    FavouriteType.LITE, FavouriteType.FULL -> {
                        val fromScratch = if (oldEntry == null) {
                            favouriteMatchesApi.addToKz(add.match)
                            true
                        } else {
                            false
                        }
                        favouriteMatchesApi.addToAdmin(
                            favouriteType = add.type, siteLocation = add.login, match = add.match, withRetry = fromScratch
                        )
                    }
                }
            }
                .onSuccess {
                    appReport.onReportReady(
                        FavouriteAnalyticsEvent(
                            oldType = add.type,
                            match = add.match,
                            status = FavouriteAnalyticsEvent.Status.ADDED,
                            screen = add.screen,
                            interaction = add.interactionType,
                        )
                    )
                    // On success the entry, matched by id whatever its state, is marked REAL
                    // through removeEntry with the updated copy.
                    val currentEntries = getEntries() ?: return@launch
                    val oldEntry = currentEntries.firstOrNull { it.matchId == add.match.id } ?: return@launch
                    val updatedEntry = oldEntry.copy(state = FavouriteMatches.State.REAL)
                    val updatedEntries = favouriteMatchesMapper.removeEntry(updatedEntry, currentEntries)
                    setState(FavouriteMatches.Success(updatedEntries))
                }
                .onFailure { error ->
                    showError(error)

                    applyChange(revertCrashChange)
                }
        }
        // The job is recorded after launch so loadAll can cancel it; it is removed from the list
        // only when loadAll or update clears it.
        synchronized(addJobs) {
            addJobs.add(job)
        }
    }

    /**
     * Returns null unless the state is Success, so callers treat Loading and Error alike.
     */
    override fun getEntries(): List<FavouriteMatches.Entry>? {
        val favouriteMatches = state as? FavouriteMatches.Success ?: return null
        return favouriteMatches.entries
    }

    override fun removeObserver(observer: FavouritesObserver) {
        observers.remove(observer)
        // While a load or refresh runs, onUpdateFinished reschedules using the remaining
        // observers.
        if (authorized) {
            return
        }
        // When no observers remain, nextDelay is null and no new refresh is scheduled.
        nextDelay()?.also {
            scheduleUpdate(it)
        }
    }

    override fun reload() {
        loadAll()
    }

    /**
     * Exposes the same MutableStateFlow that setState writes.
     */
    override val favourites: MutableStateFlow<FavouriteMatches> get() {
        return publicState
    }
}

/** How often the favourites are polled: as often as the most frequent observer asks. */
private enum class ObserverFrequency { OFTEN, SO_SO, RARELY, NO_ONE }
