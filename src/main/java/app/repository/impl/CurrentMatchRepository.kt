/*
 * Keeps the data for one selected match up to date by polling the network in a loop driven by
 * matchState. Each new UpdateMatchData value restarts the transformLatest block in
 * originalCurrentMatchDataFlow. That block emits the held data, waits an interval that depends on
 * the match type, requests fresh data through one of the resolve* methods, and writes the result
 * back into matchState, which starts the next pass. metaState holds the latest match selection and
 * decides which resolver runs. currentMatchDataFlow then merges the user repository's values into
 * successful results. setMatchId, hasChanged and reload steer the loop only by replacing
 * matchState, and they reset retryDelayMs first.
 */
package app.repository.impl

import app.api.ApiScope
import app.contract.MessagePipeline
import app.ui.dialogs.ErrorMessageHandler
import app.mapper.CurrentMatchMapper
import app.repository.MatchDataStore
import app.repository.UserRepository2
import app.util.isCancellation
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.CurrentMatchMetaData.MatchSelection
import com.welteza.app.model.FirstCall
import com.welteza.app.model.IS_QA
import com.welteza.app.model.LastUpdate
import model.Match
import com.welteza.app.model.PreferableMatch
import com.welteza.app.model.preferableType
import com.welteza.app.model.baseMatch
import com.welteza.app.model.toMatchResult
import com.welteza.app.model.toMatchTab
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.wasStarted
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

class CurrentMatchRepository(
    match: Match?,
    matchId: Long,
    userRepository: UserRepository2,
    messagePipeline: MessagePipeline,
    errorMessageHandler: ErrorMessageHandler,
    private val apiScope: ApiScope,
    private val matchMapper: CurrentMatchMapper,
) : BaseErrorPresenter(messagePipeline, errorMessageHandler), MatchDataStore, CoroutineScope {

    companion object Factory {
        /**
         * Both branches give a single tab built from matchId. A null match leaves the selection
         * empty, so the polling loop falls back to resolveMatchById until a Success supplies a
         * selection.
         */
        fun createMetaData(match: Match?, matchId: Long): CurrentMatchMetaData {
            return if (match == null) {
                CurrentMatchMetaData(
                    match = null,
                    dralaTia = listOf(matchId.toMatchTab()),
                )
            } else {
                CurrentMatchMetaData(
                    match = MatchSelection.Base(
                        match = match,
                    ),
                    dralaTia = listOf(matchId.toMatchTab()),
                )
            }
        }
    }

    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope, so one failure does
     * not stop the two eagerly shared flows started below.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * The polling loop consults this after every wait and before each request. setMatchId swaps it
     * for a FirstCall built with an 800 ms delay.
     */
    private var callThrottle = FirstCall()
    /**
     * Extra wait added to the next pass only when that pass starts from an Error. It is set to 20
     * 000 ms only in the resolveMatchById path. The loop and every public entry point reset it to
     * 0.
     */
    private var retryDelayMs = 0L

    /**
     * Each distinct value of this class starts one polling pass. A null lastUpdate means no
     * interval wait, and a null currentMatchData makes the loop emit Loading first.
     */
    private data class UpdateMatchData(
        val matchId: Long,
        val lastUpdate: LastUpdate?,
        val currentMatchData: CurrentMatchData?,
    )

    /**
     * Cancelled tells the loop not to write matchState, so a pass that was cancelled never
     * schedules another pass by itself.
     */
    private sealed class MatchUpdateResult {
        data object Cancelled : MatchUpdateResult()
        data class Data(
            val value: CurrentMatchData,
        ) : MatchUpdateResult()
    }

    /**
     * Result of a live or line page request. Broken is kept apart from Error so callers can fall
     * back to cached data, and Error404 is kept apart so they can try other endpoints.
     */
    private sealed class MatchLoadResult {
        data object Cancelled : MatchLoadResult()
        data class Broken(
            val exception: BrokenMatchException,
        ) : MatchLoadResult()

        data class Error(
            val throwable: Throwable,
        ) : MatchLoadResult()

        data class Error404(
            val error404: BaseNetworkException,
        ) : MatchLoadResult()

        data class Success(
            val data: CurrentMatchData.Success,
        ) : MatchLoadResult()
    }

    /**
     * Result of the competition request. Unlike MatchLoadResult it has no Broken case.
     */
    private sealed class MatchFetchResult {
        data object Cancelled : MatchFetchResult()
        data class Error(
            val throwable: Throwable,
        ) : MatchFetchResult()

        data class Error404(
            val error404: BaseNetworkException,
        ) : MatchFetchResult()

        data class Success(
            val data: CurrentMatchData.Success,
        ) : MatchFetchResult()
    }

    /**
     * Source of truth for the polling loop. Because it is a StateFlow, writing a value equal to
     * the current one does not start a new pass.
     */
    private val matchState = MutableStateFlow(
        value = UpdateMatchData(
            matchId = matchId,
            lastUpdate = null,
            currentMatchData = null,
        )
    )

    /**
     * Mirrors the id of the pass in progress. The loop writes it at the start of each pass, and
     * bonusBalance exposes it.
     */
    private val matchIdState = MutableStateFlow(value = matchId)
    private val matchIdFlow = matchIdState as StateFlow<Long>

    /**
     * Current match selection. The loop overwrites it from every Success, and it chooses the
     * resolver and polling interval for the next pass.
     */
    private val metaState = MutableStateFlow(value = Factory.createMetaData(match, matchId))
    private val metaFlow = metaState as StateFlow<CurrentMatchMetaData>

    /**
     * transformLatest cancels the running block, including its delay and any request in flight, as
     * soon as matchState gets a new value. The block's own write to matchState at its end
     * therefore acts as the loop's next iteration.
     */
    private val originalCurrentMatchDataFlow: StateFlow<CurrentMatchData> = matchState.transformLatest { curData ->
        matchIdState.value = curData.matchId

        val curCurrentMatchData = curData.currentMatchData
        // metaState is updated before the emit and is read again at the next step, so the interval
        // and resolver always follow the selection that just arrived.
        if (curCurrentMatchData != null) {
            if (curCurrentMatchData is CurrentMatchData.Success) {
                metaState.value = CurrentMatchMetaData(
                    match = curCurrentMatchData.match,
                    dralaTia = curCurrentMatchData.dralaTia,
                )
            }
            emit(value = curCurrentMatchData)
        } else {
            emit(value = CurrentMatchData.Loading(matchId = curData.matchId))
        }

        // The selection is read after the possible update above, not taken from curData.
        val match = metaState.value.match
        val preferableMatch = match?.preferableMatch
        // Target intervals: LIVE 8 000 ms, PREFERRED 300 000 ms, and LOADED 60 000 ms or 8 000 ms
        // depending on the start time. For example, a LOADED match starting in 600 000 ms gets 60
        // 000 ms. With no selection the target is 0. When lastUpdate is null, the ?: 0L fallback
        // skips calculateDelay and requests at once.
        val delayMs = curData.lastUpdate?.calculateDelay(
            targetDelay = if (preferableMatch == null) {
                0L
            } else {
                when (preferableMatch.preferableType) {
                    PreferableMatch.Type.LIVE -> {
                        8_000L
                    }

                    PreferableMatch.Type.LOADED -> {
                        // more than 5 minutes before start: poll every 60 sec, else every 8 sec
                        if (preferableMatch.date - System.currentTimeMillis() >= 300_000L) {
                            60_000L
                        } else {
                            8_000L
                        }
                    }

                    PreferableMatch.Type.PREFERRED -> {
                        300_000L
                    }
                }
            }
        ) ?: 0L

        // The wait can be cancelled: a new matchState value stops it through transformLatest.
        // retryDelayMs adds on top of the interval only when this pass follows an Error.
        delay(timeMillis = delayMs + if (curData.currentMatchData is CurrentMatchData.Error) retryDelayMs else 0L)
        callThrottle.tryDelay()
        // The extra delay applies to a single pass, so it is cleared before the resolver may set
        // it again.
        retryDelayMs = 0L

        // Branches on the selection's preferable type. Each resolver returns Cancelled, a Success,
        // or an Error wrapped as Data.
        val updateResult = if (match != null) {
            val sportId = match.preferableMatch.sport.id
            val matchPreferable = match.preferableMatch
            when (matchPreferable.preferableType) {
                PreferableMatch.Type.LIVE -> {
                    resolveLiveMatch(
                        match = match,
                        matchId = curData.matchId,
                        sportId = sportId,
                    )
                }

                PreferableMatch.Type.LOADED -> {
                    resolveLoadedMatch(
                        match = match,
                        matchId = curData.matchId,
                        sportId = sportId,
                    )
                }

                PreferableMatch.Type.PREFERRED -> {
                    resolvePreferredMatch(
                        match = match,
                        matchId = curData.matchId,
                    )
                }
            }
        } else {
            // Only the id-only path arms the 20 000 ms extra wait. The next pass sees the Error in
            // curData and waits delayMs + 20 000 ms.
            val result = resolveMatchById(matchId = curData.matchId)
            if (result is MatchUpdateResult.Data) {
                val error = result.value as? CurrentMatchData.Error
                if (error != null) {
                    retryDelayMs = 20_000L
                }
            }
            result
        }

        when (updateResult) {
            // Nothing is written here, so no further pass is scheduled from this one. Polling
            // resumes only when something else changes matchState.
            MatchUpdateResult.Cancelled -> {}
            is MatchUpdateResult.Data -> {
                // A fresh LastUpdate makes this value differ from the current one, so the
                // StateFlow accepts it and starts the next pass. This must stay the block's last
                // step, because the write can cancel the rest of the block.
                matchState.value = UpdateMatchData(
                    matchId = curData.matchId,
                    lastUpdate = LastUpdate.createNow(),
                    currentMatchData = updateResult.value,
                )
            }
        }
    }.stateIn(this, SharingStarted.Eagerly, CurrentMatchData.Loading(matchId))

    /**
     * Passes Loading and Error through unchanged. Only a Success combined with a non-null value
     * from userRepository.errors goes through matchMapper.updateMatchData. A new value from either
     * source produces a new result.
     */
    private val currentMatchDataFlow = userRepository.errors.combine(originalCurrentMatchDataFlow) { userTrimming, matchData ->
        if (matchData is CurrentMatchData.Success) {
            if (userTrimming != null) {
                matchMapper.updateMatchData(
                    server = matchData,
                    trimming = userTrimming,
                )
            } else {
                matchData
            }
        } else {
            matchData
        }
    }.stateIn(this, SharingStarted.Eagerly, CurrentMatchData.Loading(matchId))

    /**
     * Exposes the match selection flow under this name.
     */
    override val balance: StateFlow<CurrentMatchMetaData>
        get() = metaFlow
    /**
     * Exposes the id of the pass in progress.
     */
    override val bonusBalance: StateFlow<Long>
        get() = matchIdFlow

    /**
     * Starts over for a new id with no known selection, so the next pass uses resolveMatchById.
     * Writing matchState last cancels the pass in progress and begins a pass with no wait.
     */
    override fun setMatchId(matchId: Long) {
        callThrottle = FirstCall(delay = 800)
        retryDelayMs = 0L

        metaState.value = Factory.createMetaData(match = null, matchId = matchId)
        matchState.value = UpdateMatchData(matchId = matchId, lastUpdate = null, currentMatchData = null)
    }

    override val result: StateFlow<CurrentMatchData>
        get() = currentMatchDataFlow

    /**
     * Returns false without touching state when the shown data already carries this id. Otherwise
     * it restarts the loop for matchId and returns true. If currentMatchData is given, it is shown
     * at once instead of Loading.
     */
    override fun hasChanged(matchId: Long, currentMatchData: CurrentMatchData.Success?): Boolean {
        if (currentMatchDataFlow.value.matchId == matchId) return false

        retryDelayMs = 0

        if (currentMatchData != null) {
            // When the base match in metaState has the same id as the one in the passed data, the
            // held object replaces it, so the base match metaState already holds is kept.
            val baseMatch = metaState.value.match?.baseMatch
            matchState.value = UpdateMatchData(
                matchId = matchId,
                lastUpdate = null,
                currentMatchData = currentMatchData.copy(
                    match = when (val showingMatch = currentMatchData.match) {
                        is MatchSelection.Base -> {
                            MatchSelection.Base(
                                match = if (baseMatch != null && baseMatch.id == showingMatch.match.id) {
                                    baseMatch
                                } else {
                                    showingMatch.match
                                }
                            )
                        }

                        is MatchSelection.Linked -> {
                            // Only the base match is swapped. The linked match is kept from the
                            // passed data, and matchTab is read from the passed selection.
                            val newValue = MatchSelection.Linked(
                                baseMatch = if (baseMatch != null && baseMatch.id == showingMatch.baseMatch.id) {
                                    baseMatch
                                } else {
                                    showingMatch.baseMatch
                                },
                                linkedMatch = showingMatch.linkedMatch,
                                matchTab = currentMatchData.match.matchTab,
                            )
                            newValue
                        }
                    },
                ),
            )
        } else {
            // No data supplied, so the next pass emits Loading and requests at once because
            // lastUpdate is null.
            matchState.value = UpdateMatchData(
                matchId = matchId,
                lastUpdate = null,
                currentMatchData = null,
            )
        }


        return true
    }

    /**
     * Chooses what to show when a request fails. If nothing successful is shown yet, it builds a
     * placeholder Success from the given selection with no categories, but only for LIVE or
     * LOADED. If a Success is shown, it reuses it only when its id matches matchId.
     */
    private fun getCachedSuccess(match: MatchSelection, matchId: Long, shouldClearCategories: Boolean): CurrentMatchData.Success? {
        return when (val currentMatchData = currentMatchDataFlow.value) {
            is CurrentMatchData.Error, is CurrentMatchData.Loading -> {
                // This branch uses the selection passed in, not anything cached. PREFERRED matches
                // get no placeholder here.
                val preferableMatch = match.preferableMatch
                when (preferableMatch.preferableType) {
                    PreferableMatch.Type.LIVE, PreferableMatch.Type.LOADED -> {
                        CurrentMatchData.Success(
                            match = match,
                            dralaTia = listOf(matchId.toMatchTab()),
                            categories = emptyList(),
                            matchResult = preferableMatch.toMatchResult(),
                        )
                    }

                    PreferableMatch.Type.PREFERRED -> {
                        null
                    }
                }
            }

            is CurrentMatchData.Success -> {
                // For a Base selection, the shown data is reused only when its match id equals
                // matchId. shouldClearCategories then decides whether its categories are dropped.
                when (val cachedMatch = currentMatchData.match) {
                    is MatchSelection.Base -> {
                        if (cachedMatch.match.id != matchId) {
                            null
                        } else if (shouldClearCategories) {
                            currentMatchData.copy(categories = emptyList())
                        } else {
                            currentMatchData
                        }
                    }

                    is MatchSelection.Linked -> {
                        // When the request was for the base of a linked pair, a fresh Base
                        // placeholder is built from that base match. The shown linked data is not
                        // reused.
                        if (cachedMatch.baseMatch.id == matchId) {
                            val preferableMatch = cachedMatch.baseMatch
                            when (preferableMatch.preferableType) {
                                PreferableMatch.Type.LIVE, PreferableMatch.Type.LOADED -> {
                                    CurrentMatchData.Success(
                                        match = MatchSelection.Base(match = preferableMatch),
                                        dralaTia = listOf(matchId.toMatchTab()),
                                        categories = emptyList(),
                                        matchResult = preferableMatch.toMatchResult(),
                                    )
                                }

                                PreferableMatch.Type.PREFERRED -> {
                                    null
                                }
                            }
                        } else if (cachedMatch.linkedMatch.id != matchId) {
                            null
                        } else if (shouldClearCategories) {
                            currentMatchData.copy(categories = emptyList())
                        } else {
                            currentMatchData
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the failure as Data rather than Cancelled, so the loop still stores it and schedules
     * the next pass.
     */
    private fun toErrorResult(throwable: Throwable, matchId: Long): MatchUpdateResult.Data {
        return MatchUpdateResult.Data(
            value = CurrentMatchData.Error(
                throwable = throwable,
                matchId = matchId,
            ),
        )
    }

    /**
     * Returns the reusable shown data from getCachedSuccess when there is any, otherwise the given
     * throwable as an Error.
     */
    private fun cachedOrError(match: MatchSelection, matchId: Long, shouldClearCategories: Boolean, throwable: Throwable): MatchUpdateResult {
        val cachedData = getCachedSuccess(
            match = match,
            matchId = matchId,
            shouldClearCategories = shouldClearCategories,
        )
        return if (cachedData != null) {
            MatchUpdateResult.Data(value = cachedData)
        } else {
            toErrorResult(throwable = throwable, matchId = matchId)
        }
    }

    /**
     * Handles a 404 from the first endpoint. It first runs retry on the other page endpoint.
     * Unless that yields Broken, Success or Cancelled, it then tries the competition request. If
     * that also fails, the result is reusable shown data with categories cleared or, failing that,
     * the first 404.
     */
    private suspend fun resolveAfterNotFound(
        match: MatchSelection,
        matchId: Long,
        sportId: Int,
        error404: BaseNetworkException,
        retry: suspend () -> MatchLoadResult,
    ): MatchUpdateResult {
        val fallbackResult = retry()
        return when (fallbackResult) {
            is MatchLoadResult.Broken -> {
                cachedOrError(
                    match = match,
                    matchId = matchId,
                    shouldClearCategories = true,
                    throwable = fallbackResult.exception,
                )
            }

            is MatchLoadResult.Success -> {
                MatchUpdateResult.Data(value = fallbackResult.data)
            }

            MatchLoadResult.Cancelled -> {
                MatchUpdateResult.Cancelled
            }

            else -> {
                // Reached when the retry returned Error or Error404.
                val retryResult = fetchMatchResult(sportId = sportId, matchId = matchId)
                when (retryResult) {
                    is MatchFetchResult.Success -> {
                        MatchUpdateResult.Data(value = retryResult.data)
                    }

                    is MatchFetchResult.Error -> {
                        cachedOrError(
                            match = match,
                            matchId = matchId,
                            shouldClearCategories = true,
                            throwable = error404,
                        )
                    }

                    is MatchFetchResult.Error404 -> {
                        cachedOrError(
                            match = match,
                            matchId = matchId,
                            shouldClearCategories = true,
                            throwable = error404,
                        )
                    }

                    MatchFetchResult.Cancelled -> {
                        MatchUpdateResult.Cancelled
                    }
                }
            }
        }
    }

    /**
     * Requests by competition and maps the response with matchDataFromResult. The API is obtained
     * through apiScope on every call rather than being held.
     */
    private suspend fun fetchMatch(sportId: Int, matchId: Long): CurrentMatchData.Success {
        val call = apiScope.getApiCall().call()
        val api = call.matchApi

        val response = api.getMatchesByCompetition(
            channelType = sportId,
            subCategory = matchId,
        )

        return matchMapper.matchDataFromResult(server = response)
    }

    /**
     * Requests the live or line page, chosen by isLive, and maps the response with
     * matchDataFromFullMatch.
     */
    private suspend fun requestMatchData(
        isLive: Boolean,
        matchId: Long,
        sportId: Int,
    ): CurrentMatchData.Success {
        val call = apiScope.getApiCall().call()
        val api = call.matchApi

        val response = api.getMatchesPage(
            isLive = isLive,
            category = matchId,
            sportId = sportId,
        )

        return matchMapper.matchDataFromFullMatch(server = response)
    }

    /**
     * Turns every throwable into a result value, so callers branch on types instead of catching
     * exceptions.
     */
    private suspend fun loadMatchResult(isLive: Boolean, sportId: Int, matchId: Long): MatchLoadResult {
        try {
            return MatchLoadResult.Success(
                data = requestMatchData(isLive = isLive, matchId = matchId, sportId = sportId),
            )
        } catch (throwable: Throwable) {
            return when {
                // Checked first, so a cancellation caught here is returned as Cancelled and never
                // reported as an Error.
                throwable.isCancellation() -> MatchLoadResult.Cancelled

                // Checked before the 404 test, so a BrokenMatchException becomes Broken whatever
                // else it is. The toast is posted only when IS_QA is set.
                throwable is BrokenMatchException -> {
                    if (IS_QA) {
                        messagePipeline.postToast(ToastUIMessage("[QA info] \"/api/stakes/\" response is broken\nUI will not be updated"))
                    }
                    MatchLoadResult.Broken(exception = throwable)
                }

                throwable is BaseNetworkException && throwable.code == 404 -> {
                    MatchLoadResult.Error404(error404 = throwable)
                }

                else -> MatchLoadResult.Error(throwable = throwable)
            }
        }
    }

    /**
     * Line variant, with isLive false.
     */
    private suspend fun loadMatch(sportId: Int, matchId: Long): MatchLoadResult {
        return loadMatchResult(isLive = false, sportId = sportId, matchId = matchId)
    }

    /**
     * Live variant, with isLive true.
     */
    private suspend fun loadLiveMatch(sportId: Int, matchId: Long): MatchLoadResult {
        return loadMatchResult(isLive = true, sportId = sportId, matchId = matchId)
    }

    /**
     * Same mapping as loadMatchResult but with no Broken case. Any throwable that is neither a
     * cancellation nor a 404 becomes Error.
     */
    private suspend fun fetchMatchResult(sportId: Int, matchId: Long): MatchFetchResult {
        try {
            return MatchFetchResult.Success(
                data = fetchMatch(sportId = sportId, matchId = matchId),
            )
        } catch (throwable: Throwable) {
            return when {
                throwable.isCancellation() -> MatchFetchResult.Cancelled

                throwable is BaseNetworkException && throwable.code == 404 -> {
                    MatchFetchResult.Error404(error404 = throwable)
                }

                else -> MatchFetchResult.Error(throwable = throwable)
            }
        }
    }

    /**
     * A plain Error is returned at once. Broken falls back to the shown data and keeps its
     * categories. A 404 goes to resolveAfterNotFound with the line page as the first retry.
     */
    private suspend fun resolveLiveMatch(match: MatchSelection, matchId: Long, sportId: Int): MatchUpdateResult {
        when (val result = loadLiveMatch(sportId = sportId, matchId = matchId)) {
            is MatchLoadResult.Error -> return toErrorResult(throwable = result.throwable, matchId = matchId)

            is MatchLoadResult.Broken -> {
                return cachedOrError(
                    match = match,
                    matchId = matchId,
                    shouldClearCategories = false,
                    throwable = result.exception,
                )
            }

            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled

            is MatchLoadResult.Error404 -> {
                return resolveAfterNotFound(
                    match = match,
                    matchId = matchId,
                    sportId = sportId,
                    error404 = result.error404,
                ) {
                    loadMatch(sportId = sportId, matchId = matchId)
                }
            }

            is MatchLoadResult.Success -> {
                // A Success is kept as it is when the match has started or has categories.
                val mergedResult = result.data

                // if started or has categories
                if (
                    mergedResult.match.preferableMatch.wasStarted() ||
                    mergedResult.categories.isNotEmpty()
                ) {
                    return MatchUpdateResult.Data(value = mergedResult)
                }

                // else, retry to other (live -> line, line -> live)
                return when (val retryResult = loadMatch(sportId = sportId, matchId = matchId)) {
                    is MatchLoadResult.Success -> {
                        if (retryResult.data.categories.isNotEmpty()) {
                            if (IS_QA) {
                                messagePipeline.postToast(ToastUIMessage("[QA info] live -> line"))
                            }
                            MatchUpdateResult.Data(value = retryResult.data)
                        } else {
                            MatchUpdateResult.Data(value = mergedResult)
                        }
                    }

                    MatchLoadResult.Cancelled -> MatchUpdateResult.Cancelled
                    else -> MatchUpdateResult.Data(value = mergedResult)
                }
            }
        }
    }

    /**
     * Mirrors resolveLiveMatch with the endpoints swapped: the line page first, and the live page
     * as the fallback after a 404.
     */
    private suspend fun resolveLoadedMatch(match: MatchSelection, matchId: Long, sportId: Int): MatchUpdateResult {
        when (val result = loadMatch(sportId = sportId, matchId = matchId)) {
            is MatchLoadResult.Error -> return toErrorResult(throwable = result.throwable, matchId = matchId)

            is MatchLoadResult.Broken -> {
                return cachedOrError(
                    match = match,
                    matchId = matchId,
                    shouldClearCategories = false,
                    throwable = result.exception,
                )
            }

            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled

            is MatchLoadResult.Error404 -> {
                return resolveAfterNotFound(
                    match = match,
                    matchId = matchId,
                    sportId = sportId,
                    error404 = result.error404,
                ) {
                    loadLiveMatch(sportId = sportId, matchId = matchId)
                }
            }

            is MatchLoadResult.Success -> {
                val mergedResult = result.data

                // if it starts in a minute or later
                if (mergedResult.match.preferableMatch.date - System.currentTimeMillis() >= 60_000L) {
                    return MatchUpdateResult.Data(value = mergedResult)
                }

                // else, retry to other (live -> line, line -> live)
                return when (val retryResult = loadLiveMatch(sportId = sportId, matchId = matchId)) {
                    is MatchLoadResult.Success -> {
                        if (retryResult.data.categories.isNotEmpty()) {
                            MatchUpdateResult.Data(value = retryResult.data)
                        } else {
                            MatchUpdateResult.Data(value = mergedResult)
                        }
                    }

                    MatchLoadResult.Cancelled -> MatchUpdateResult.Cancelled
                    else -> MatchUpdateResult.Data(value = mergedResult)
                }
            }
        }
    }

    /**
     * Tries the competition request first. Only a 404 leads on to the line page and then the live
     * page. An Error or 404 from those is ignored, and the search moves to the next step.
     */
    private suspend fun resolvePreferredMatch(match: MatchSelection, matchId: Long): MatchUpdateResult {
        val sportId = match.preferableMatch.sport.id
        val fetchResult = fetchMatchResult(sportId = sportId, matchId = matchId)

        when (fetchResult) {
            is MatchFetchResult.Error -> return toErrorResult(throwable = fetchResult.throwable, matchId = matchId)
            is MatchFetchResult.Success -> return MatchUpdateResult.Data(value = fetchResult.data)
            MatchFetchResult.Cancelled -> return MatchUpdateResult.Cancelled
            is MatchFetchResult.Error404 -> Unit
        }

        // The cast cannot fail, because the when above returns for every other outcome.
        val error404 = (fetchResult as MatchFetchResult.Error404).error404

        when (val result = loadMatch(sportId = sportId, matchId = matchId)) {
            is MatchLoadResult.Broken -> return toErrorResult(throwable = result.exception, matchId = matchId)
            is MatchLoadResult.Success -> return MatchUpdateResult.Data(value = result.data)
            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled
            else -> Unit
        }

        when (val result = loadLiveMatch(sportId = sportId, matchId = matchId)) {
            is MatchLoadResult.Broken -> return toErrorResult(throwable = result.exception, matchId = matchId)
            is MatchLoadResult.Success -> return MatchUpdateResult.Data(value = result.data)
            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled
            else -> Unit
        }

        // This branch runs only for PREFERRED selections, and getCachedSuccess gives no
        // placeholder for them while Loading or Error is shown. So the result is either matching
        // shown Success data or the first 404.
        return cachedOrError(
            match = match,
            matchId = matchId,
            shouldClearCategories = true,
            throwable = error404,
        )
    }

    /**
     * Used when no selection is known, so sportId 0 is sent. It tries the line page, then the live
     * page, then the competition request. Only a 404 moves on to the next one, and the last 404
     * becomes the Error.
     */
    private suspend fun resolveMatchById(matchId: Long): MatchUpdateResult {
        when (val loadResult = loadMatch(sportId = 0, matchId = matchId)) {
            is MatchLoadResult.Error -> return toErrorResult(throwable = loadResult.throwable, matchId = matchId)
            is MatchLoadResult.Broken -> return toErrorResult(throwable = loadResult.exception, matchId = matchId)
            is MatchLoadResult.Success -> return MatchUpdateResult.Data(value = loadResult.data)
            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled
            is MatchLoadResult.Error404 -> Unit
        }

        when (val loadResult = loadLiveMatch(sportId = 0, matchId = matchId)) {
            is MatchLoadResult.Error -> return toErrorResult(throwable = loadResult.throwable, matchId = matchId)
            is MatchLoadResult.Broken -> return toErrorResult(throwable = loadResult.exception, matchId = matchId)
            is MatchLoadResult.Success -> return MatchUpdateResult.Data(value = loadResult.data)
            MatchLoadResult.Cancelled -> return MatchUpdateResult.Cancelled
            is MatchLoadResult.Error404 -> Unit
        }

        return when (val loadResult = fetchMatchResult(sportId = 0, matchId = matchId)) {
            is MatchFetchResult.Error -> toErrorResult(throwable = loadResult.throwable, matchId = matchId)
            is MatchFetchResult.Success -> MatchUpdateResult.Data(value = loadResult.data)
            is MatchFetchResult.Error404 -> toErrorResult(throwable = loadResult.error404, matchId = matchId)
            MatchFetchResult.Cancelled -> MatchUpdateResult.Cancelled
        }
    }

    /**
     * Clears the shown data so the next pass emits Loading and requests again. Toggling lastUpdate
     * between null and longAgo makes the new value differ from the current one even when both
     * already held null data, so the StateFlow always starts a new pass.
     */
    override fun reload() {
        retryDelayMs = 0L
        val oldState = matchState.value
        // reset time for immediate loading
        val newLastUpdate = if (oldState.lastUpdate == null) LastUpdate.longAgo else null
        matchState.value = oldState.copy(lastUpdate = newLastUpdate, currentMatchData = null)
    }
}
