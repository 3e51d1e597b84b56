package app.repository.impl

import app.api.ApiScope
import app.repository.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

/**
 * Ids of the top matches (`/api/topmatches/`), which the match lists mark as top. Each open()
 * starts a fresh load; close() starts one too unless a load is still running.
 */
class TopMatchesIdsRepositoryImpl(
    private val apiScope: ApiScope,
) : StateHolder, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /** True while a load runs, so close() starts no second one. */
    var refreshPaused = false

    private val lastUpdate = MutableStateFlow<Long?>(null)

    val topMatchIdsFlow: StateFlow<Set<Long>> = lastUpdate
        .flatMapLatest { topIdsFlatMapLatest(it) }
        .stateIn(this, SharingStarted.Eagerly, emptySet())

    override val status: StateFlow<Set<Long>> = topMatchIdsFlow

    init {
        open()
    }

    /** Loads the ids; a failed load gives no top matches rather than an error. */
    suspend fun emitLineKzTopIds(collector: FlowCollector<Set<Long>>) {
        refreshPaused = true
        val ids = runCatching { apiScope.apiCall().provide().topMatchesApi.getTopMatchesIds() }.getOrDefault(emptySet())
        collector.emit(ids)
        refreshPaused = false
    }

    override fun open() {
        lastUpdate.value = System.currentTimeMillis()
    }

    override fun close() {
        if (!refreshPaused) open()
    }
}
