/*
 * Polls the timeline endpoint in a loop that schedules itself, and publishes each result as a
 * StateFlow that runs only while it has subscribers. Each lastUpdate value is mapped to a wait
 * chosen from the flags left by the previous fetch. transformLatest then waits, may emit loading,
 * fetches or reuses a cached finished timeline, emits the result, and writes lastUpdate again to
 * start the next cycle. A newer lastUpdate value, such as one from reload, cancels the cycle in
 * progress. The three mutable fields carry state from one cycle to the next.
 */
package app.repository.impl

import app.api.ApiScope
import app.contract.AppLogger
import app.repository.ItemsSource
import app.util.isCancellation
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.touch
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import model.Defaults2
import model.Timeline
import retrofit2.HttpException

class TimelineRepositoryImpl(
    private val logger: AppLogger,
    private val requestLimit: Int,
    private val apiScope: ApiScope,
    private val timeout: Long
) : ItemsSource,
    CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    private val lastUpdate = MutableStateFlow(LastUpdateWrapper.default)
    /**
     * Once this cached response has hasEnd true, later cycles return it without calling the
     * network.
     */
    private var lastResponse: Timeline? = null
    private var hasSuccessfulLoad: Boolean = false
    private var notFound: Boolean = false

    /**
     * The wait is fixed when lastUpdate emits, using the flags as they are then: 300000 ms after a
     * finished load, 60000 ms after a 404, and 8000 ms otherwise, including after errors and
     * unfinished timelines.
     */
    override val timelineFlow: StateFlow<Resource<Timeline>> =
            lastUpdate
                    .map { wrapper ->
                        MatchesRefreshBundle(
                            wrapper.lastUpdate,
                            if (hasSuccessfulLoad) 5 * 60_000L else if (notFound) 60_000L else 8_000L,
                            wrapper.emitLoading
                        )
                    }
                    .transformLatest { bundle ->
                        delay(bundle.delay)
                        // The 300 ms pause after loading keeps the loading state visible before
                        // the result replaces it.
                        if (bundle.emitLoading) {
                            emit(Resource.loading())
                            delay(300)
                        }
                        suspend fun FlowCollector<Resource<Timeline>>.getResourceOrNull(): Resource<Timeline>? {
                            return if (lastResponse?.hasEnd == true) {
                                hasSuccessfulLoad = true
                                notFound = false
                                Resource.success(lastResponse!!)
                            } else {
                                try {
                                    val timeline = apiScope.apiCall().getApi()
                                        .timelineApi
                                        .getTimeline(page = requestLimit, id = timeout)

                                    // A timeline without an end keeps hasSuccessfulLoad false, so
                                    // polling stays at the 8-second interval.
                                    hasSuccessfulLoad = timeline.hasEnd
                                    lastResponse = timeline
                                    notFound = false
                                    Resource.success(timeline)
                                } catch (cause: Throwable) {
                                    // Cancellation happens when a newer value restarts the cycle;
                                    // it is rethrown so the cycle ends without emitting.
                                    if (cause.isCancellation()) {
                                        throw cause
                                    } else {
                                        // A 404 from either exception type counts as success with
                                        // Defaults2.DEFAULT and sets notFound, which makes the
                                        // next wait 60 seconds.
                                        if ((cause is HttpException && cause.code() == 404)
                                            || (cause is BaseNetworkException && cause.code == 404)
                                        ) {
                                            hasSuccessfulLoad = false
                                            notFound = true
                                            Resource.success(Defaults2.DEFAULT)
                                        } else {
                                            hasSuccessfulLoad = false
                                            notFound = false
                                            Resource.error(cause)
                                        }
                                    }
                                }
                            }
                        }
                        val resource = getResourceOrNull()
                        if (resource != null) {
                            emit(resource)
                        }

                        // send new lastUpdate to force fetch after timeOut
                        lastUpdate.value = LastUpdateWrapper(LastUpdate.createNow(), false)
                    }
                    .stateIn(this, SharingStarted.WhileSubscribed(), Resource.loading())

    override fun reload() {
        logger.log("call")
        // The new lastUpdate value restarts transformLatest, which cancels any wait or fetch still
        // in progress.
        lastUpdate.touch(true)
    }
}
