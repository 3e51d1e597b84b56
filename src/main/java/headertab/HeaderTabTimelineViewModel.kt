/*
 * Turns the repository's timeline resource stream into lists of adapter items. TimelineFlow wraps
 * the source, and each collection of it feeds the source into a TimelineFlowCollector. That
 * collector maps each Resource to the mapper's items for its status and passes the list on. The
 * result is exposed as LiveData on the view model's coroutine context.
 */
package headertab

import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.match.TimelineItemsMapper
import app.repository.ItemsSource
import app.uicore.BaseViewModel
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Timeline

class HeaderTabTimelineViewModel(
    val timelineRepository: ItemsSource,
    private val timelineContentMapper: TimelineItemsMapper
): BaseViewModel() {

    /**
     * With a timeout of 0, the upstream collection is cancelled as soon as the LiveData has no
     * active observer, and it starts over when one returns.
     */
    @Suppress("UNCHECKED_CAST")
    val timelineState = TimelineFlow(timelineRepository.timelineFlow as Flow<Resource<Timeline>>, viewModel = this)
        .asLiveData(context = coroutineContext, timeoutInMs = 0L)

    private class TimelineFlow(
        private val source: Flow<Resource<Timeline>>,
        private val viewModel: HeaderTabTimelineViewModel
    ): Flow<List<FlexibleItem>> {

        // Each collect call starts a new collection of source, so nothing is cached between
        // observers.
        override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
            source.collect(TimelineFlowCollector(collector, viewModel))
        }
    }

    private class TimelineFlowCollector(
        private val collector: FlowCollector<List<FlexibleItem>>,
        private val viewModel: HeaderTabTimelineViewModel,
    ): FlowCollector<Resource<Timeline>>  {
        /**
         * Each emission replaces the whole list. For example, LOADING then SUCCESS gives
         * loadingItems first and then timelineItems built from requireData.
         */
        override suspend fun emit(value: Resource<Timeline>) {
            val items = when (value.status) {
                Status.LOADING -> viewModel.timelineContentMapper.loadingItems()
                Status.SUCCESS -> viewModel.timelineContentMapper.timelineItems(value.requireData())
                Status.ERROR -> viewModel.timelineContentMapper.errorItems(value.error)
            }
            collector.emit(items)
        }
    }

}
