/*
 * Publishes the union of server top-match ids and the main repository's lastMatchIds as status.
 * Each new timestamp in lastUpdate makes flatMapLatest drop any fetch still running and start
 * another. open writes that timestamp, and both the constructor and close call it.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class LastUpdateRepositoryImpl(
    mainRepository: MainRepositoryImpl,
    private val apiScope: ApiScope,
    remoteSettingsGetter: SettingsStore
): StateHolder, CoroutineScope {

    private val remoteSettings: ApiSettings = remoteSettingsGetter
    private var refreshPaused = false

    /**
     * SupervisorJob keeps one failed child from cancelling the eagerly shared flow.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val lastUpdate = MutableStateFlow<Long?>(null)

    private val lastUpdateFlow: StateFlow<Set<Long>> = MutableStateFlow(emptySet<Long>()).run {
        // Collection starts at construction from an empty set; for example, top ids {1,2} and last
        // ids {2,3} give {1,2,3}.
        combine(
            lastUpdate.flatMapLatest { topIdsFlatMapLatest(it) },
            mainRepository.lastMatchIds
        ) { topMatchesIds, lastMatchIds ->
            topMatchesIds + lastMatchIds
        }.stateIn(this@LastUpdateRepositoryImpl, SharingStarted.Eagerly, emptySet())
    }

    init {
        open()
    }

    override fun open() {
        lastUpdate.value = System.currentTimeMillis()
    }

    override val status: StateFlow<Set<Long>> get() = lastUpdateFlow

    /** The top matches' ids from the server for each update (none when the load fails). */
    private fun topIdsFlatMapLatest(time: Long?): Flow<Set<Long>> = flow {
        // A null time, as before the first open, yields an empty set without a network call, and
        // any load failure also yields an empty set.
        emit(if (time == null) emptySet() else runCatching { apiScope.apiCall().provide().topMatchesApi.getTopMatchesIds() }.getOrDefault(emptySet()))
    }

    override fun close() {
        if (!refreshPaused) open()
    }

}
