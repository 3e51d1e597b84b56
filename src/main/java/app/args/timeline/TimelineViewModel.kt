/*
 * Turns the repository's timeline flow into LiveData of display items, mapping each emission by
 * its status to loading, data or error items. The LiveData collects the flow using the view
 * model's coroutineContext.
 */
package app.args.timeline

import androidx.lifecycle.asLiveData
import app.match.TimelineItemsMapper
import app.repository.ItemsSource
import app.uicore.BaseViewModel
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.map

class TimelineViewModel(
    internal val timelineRepository: ItemsSource,
    private val timelineContentMapper: TimelineItemsMapper,
) : BaseViewModel() {

    val contentLiveData = timelineRepository.timelineFlow.map {
        when (it.status) {
            Status.LOADING -> timelineContentMapper.loadingItems()
            Status.SUCCESS -> timelineContentMapper.timelineItems(it.requireData())
            Status.ERROR -> timelineContentMapper.errorItems(it.error)
        }
    }.asLiveData(coroutineContext)
}
