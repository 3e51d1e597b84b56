package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class LastUpdateRepositoryImpl(
    mainRepository: MainRepositoryImpl,
    private val apiScope: ApiScope,
    remoteSettingsGetter: SettingsStore
): StateHolder, CoroutineScope {

    private val remoteSettings: ApiSettings = remoteSettingsGetter
    private var refreshPaused = false

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val lastUpdate = MutableStateFlow<Long?>(null)

    /**
     * Inside run, this is the empty-list flow, so stateIn must name the repository scope
     * explicitly.
     */
    private val lastUpdateFlow: StateFlow<List<Int>> = MutableStateFlow(emptyList<Int>()).run {
        combine(
            lastUpdate.flatMapLatest { topIdsFlatMapLatest(mainRepository, it) },
            mainRepository.lastMatchIds
        ) { topMatchesIds, lastMatchIds ->
            topMatchesIdsCombiner(topMatchesIds, lastMatchIds)
        }.stateIn(this@LastUpdateRepositoryImpl, SharingStarted.Eagerly, emptyList())
    }

    init {
        open()
    }

    override fun open() {
        // Each new timestamp makes flatMapLatest drop the running top-ids flow and start a fresh
        // one.
        lastUpdate.value = System.currentTimeMillis()
    }

    override val status: StateFlow<List<Int>> get() = lastUpdateFlow

    override fun close() {
        // Closing starts another refresh unless refreshing is paused.
        if (!refreshPaused) open()
    }

}
