/*
 * Polls championship matches for every configured entry and publishes them as a Resource state
 * flow, filtered by the user's errors. Each lastUpdate value starts a pass in transformLatest that
 * waits, then loads all entries in parallel with the current time filter and sorts and emits the
 * result. The pass then writes lastUpdate again so the next one begins. load clears the caches and
 * touches lastUpdate, which can cancel a running pass; setTimeFilter, isTimeFilterSet and reload
 * all go through it.
 */
package app.repository.impl

import app.api.ApiScope
import app.contract.TalleNixCache
import app.mapper.TalleNixMapper
import app.repository.TimeFilterHolder
import app.repository.UserRepository2
import app.util.isCancellation
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.touch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import model.ChampionshipMatches
import kotlin.coroutines.CoroutineContext

class TalleNixRepositoryImpl(
    userRepository: UserRepository2,
    internal val apiScope: ApiScope,
    private var timeFilter: TimeFilter,
    internal val talleNixMapper: TalleNixMapper,
    private val talleNixParameters: TalleNixParameters
) : TimeFilterHolder, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Both caches are internal, so module code such as LoadTalleNixCoroutine, which receives this
     * repository, can reach them; load always clears longCache but clears shortCache only on
     * request.
     */
    internal val shortCache = TalleNixCache(6 * 1_000L)
    internal val longCache = TalleNixCache(55_000L)

    private val lastUpdate: MutableStateFlow<LastUpdateWrapper> = MutableStateFlow(LastUpdateWrapper.default)

    /**
     * Each pass waits 8000 ms plus 300 ms before loading, so with a 2 s load the results come
     * about 10.3 s apart.
     */
    private val talleNix = lastUpdate.map {
        MatchesRefreshBundle(it.lastUpdate, 8_000L, it.emitLoading)
    }.transformLatest() { pack ->
        delay(pack.delay)
        if (pack.emitLoading) {
            emit(Resource.loading())
        }
        var talleNix: Resource<List<ChampionshipMatches>>? = null
        try {
            delay(300L)
            // Every entry is loaded in parallel in a scope bound to this pass
            talleNix = coroutineScope {
                talleNixParameters.entries.map { entry ->
                    val filter = timeFilter
                    async(Dispatchers.Default) { loadTalleNix(filter, entry) }
                }.awaitAll()
            }.let {
                Resource.success(talleNixMapper.sortTalleNix(it))
            }
        } catch(throwable: Throwable) {
            // A cancelled pass is rethrown, so it ends without emitting or writing lastUpdate.
            if (throwable.isCancellation()) {
                throw throwable
            } else {
                talleNix = Resource.error(throwable)
            }
        }
        talleNix?.let {
            emit(it)
        }
        // Writing a fresh wrapper with emitLoading false restarts the loop, so later passes
        // refresh without a loading state.
        lastUpdate.value = LastUpdateWrapper(LastUpdate.createNow(), false)
    }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    private val talleNixFlow: StateFlow<Resource<List<ChampionshipMatches>>> = combine(
        userRepository.errors,
        talleNix
    ) { errors, response ->
        when {
            // User errors only filter successful data; loading and error results pass through
            // unchanged.
            errors != null -> when (response.status) {
                Status.SUCCESS -> {
                    Resource.success(
                        talleNixMapper.filterTalleNix(response.requireData(), errors)
                    )
                }
                else -> response
            }
            else -> response
        }
    }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    private suspend fun loadTalleNix(
        timeFilter: TimeFilter,
        entry: TalleNixParameters.Entry
    ): ChampionshipMatches = LoadTalleNixCoroutine(this, entry, timeFilter)()

    /**
     * Reads the current result: success triggers a silent reload and returns true, error triggers
     * a reload that shows loading and returns false, and loading does nothing.
     */
    override fun isTimeFilterSet(): Boolean = talleNixFlow.value.let { errors ->
        when (errors.status) {
            Status.SUCCESS -> {
                load(emitLoading = false, clearShortCache = true)
                true
            }
            Status.ERROR -> {
                load(emitLoading = true, clearShortCache = true)
                false
            }
            Status.LOADING -> false
        }
    }

    override fun setTimeFilter(timeFilter: TimeFilter) {
        // This is an identity check, so an equal but distinct TimeFilter instance still triggers a
        // reload.
        if (timeFilter !== this.timeFilter) {
            this.timeFilter = timeFilter
            load(emitLoading = true, clearShortCache = false)
        }
    }

    override fun getTimeFilterFlow(): StateFlow<Resource<List<ChampionshipMatches>>> = talleNixFlow

    private fun load(emitLoading: Boolean, clearShortCache: Boolean) {
        launch {
            if (clearShortCache) {
                shortCache.clear()
            }
            longCache.clear()
            // touch receives emitLoading, and each new lastUpdate value cancels the running pass
            // through transformLatest and starts another.
            lastUpdate.touch(emitLoading)
        }
    }

    override fun reload() {
        talleNixFlow.value.run {
            // Error and success both reload with loading shown and both caches cleared, while a
            // load already in progress is left alone.
            when(status) {
                Status.ERROR -> {
                    load(true, true)
                }
                Status.SUCCESS -> {
                    load(true, true)
                }
                else -> Unit
            }
        }
    }

}
