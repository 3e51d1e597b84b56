/*
 * Polls for match id maps and exposes them through MatchRepository. DelayFlow turns each
 * lastUpdate value into a wait. After the wait, the poll clears the bet-radar state when timeline
 * settings are unavailable, or launches its update otherwise. It always launches a match video
 * update, then stamps lastUpdate, which restarts the cycle. Fetch helpers turn any failure into
 * null.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.mapper.HashMapMapper
import app.mapper.LinkedMapMapper
import app.match2.MatchResult2
import app.match2.MatchVideoId
import app.repository.MatchRepository
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.LastUpdate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class IdsRepositoryImpl(
    val apiScope: ApiScope,
    val sportClubMapper: HashMapMapper,
    val matchVideosMapper: LinkedMapMapper,
    val remoteSettingsGetter: ApiSettings
) : MatchRepository, CoroutineScope {

    /**
     * Bumped once per cycle; its starting value of 0 is the initial value of selectedPeriodFlow.
     */
    private var updateCount = 0

    /**
     * SupervisorJob lets one launched update fail without cancelling the poll or the other update.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    internal var ids: List<Long> = emptyList()
    internal var previousIds: List<Long> = emptyList()
    internal var videoInfos: List<MatchVideoId> = emptyList()
    internal var previousVideoInfos: List<MatchVideoId> = emptyList()

    private val lastUpdate = MutableStateFlow(LastUpdate.longAgo)

    // Declared before the poll below, which starts at once and writes them.
    internal val betRadarIdsState = MutableStateFlow<Map<Long, BetRadarId>>(emptyMap())
    /**
     * Same instance as betRadarIdsState, so callers of getFavoritesFlow can write the state
     * directly.
     */
    private val betRadarIdsFlow = betRadarIdsState
    internal val matchVideosState = MutableStateFlow<Map<Long, MatchVideoId>>(emptyMap())
    private val matchVideosFlow = matchVideosState

    // Waits for the delay derived from the last update, then refreshes the ids and marks a new update.
    private val selectedPeriodFlow: Flow<Int> = DelayFlow(lastUpdate).flatMapLatest { delayMs ->
        flow<Int> {
            // flatMapLatest cancels this wait if lastUpdate changes before it ends.
            delay(delayMs)
            updateCount += 1
            if (!remoteSettingsGetter.getLocaleConfig().timelineSettings.isAvailable()) {
                ids = emptyList()
                // Set after ids is emptied, so both the current and previous lists are empty.
                previousIds = ids
                betRadarIdsState.value = emptyMap()
            } else {
                // launch resolves to this repository's scope, not the flow's, so the update runs
                // concurrently and is not awaited.
                launch { UpdateBetRadarIdsAction(this@IdsRepositoryImpl)() }
            }
            launch { UpdateMatchVideoIds(this@IdsRepositoryImpl).update() }
            // Writing a new stamp re-triggers DelayFlow, which schedules the next cycle.
            lastUpdate.value = LastUpdate.createNow()
        }
    }.stateIn(this, SharingStarted.Eagerly, updateCount)

    override fun getSelectedPeriodFlow(): Flow<Int> = selectedPeriodFlow

    override fun getBetRadarIds(): Map<Long, BetRadarId> = betRadarIdsState.value

    override fun getFavoritesFlow(): MutableStateFlow<Map<Long, BetRadarId>> = betRadarIdsFlow

    override fun getLiveFlow(): MutableStateFlow<Map<Long, MatchVideoId>> = matchVideosFlow

    override fun getMatchStates(): Map<Long, MatchVideoId> = matchVideosState.value

    internal suspend fun fetchVideoIds(fromBetRadar: Boolean): List<Long>? =
        try {
            val appComponent = apiScope.getApiCall().provide()
            appComponent.timelineApi.getMatchSummary(fromBetRadar)
        } catch (e: Throwable) {
            null
        }

    internal suspend fun fetchMatchIds(isLive: Boolean): List<MatchVideoId>? =
        try {
            val signedApi = apiScope.signedApiProvider().provide()
            // finishedOnly is the inverse of isLive, so isLive true asks with finishedOnly false.
            signedApi.getMatchIds(finishedOnly = !isLive)
        } catch (e: Throwable) {
            null
        }

    /**
     * Unlike the fetch helpers, this lets failures reach the caller.
     */
    override suspend fun loadMatch(id: Long): MatchResult2 {
        val signedApi = apiScope.signedApiProvider().provide()
        return signedApi.getMatchVideoInfoOld(id)
    }

    override fun isFavorite(id: Long): Boolean {
        val outerLinkedMap = matchVideosState
        // Copies the map, removes id, publishes the copy, and returns whether id was present. For
        // example, with {1, 2} and id 2, the state becomes {1} and the result is true.
        val currentMap = LinkedHashMap(outerLinkedMap.value)
        val removed = currentMap.remove(id)
        outerLinkedMap.value = currentMap
        return removed != null
    }

    override suspend fun toggleFavorite(id: Long): MatchResult2 {
        val signedApi = apiScope.signedApiProvider().provide()
        return signedApi.getMatchVideoInfo(id)
    }

    private class DelayFlow(private val source: Flow<LastUpdate>) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            this.source.collect(DelayMapCollector(collector))
        }

        private class DelayMapCollector(private val collector: FlowCollector<Long>) : FlowCollector<LastUpdate> {
            override suspend fun emit(update: LastUpdate) {
                val time = 60_000L
                // Each LastUpdate becomes its calculateDelay result, with 60_000L as the argument.
                this.collector.emit(update.calculateDelay(time))
            }
        }
    }
}
