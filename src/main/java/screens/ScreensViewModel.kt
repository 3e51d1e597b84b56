/*
 * Holds the current search query in a state flow and exposes its search results as LiveData, so
 * the search reruns on each new query.
 */
package screens

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.search2.SearchSource as ScreensContentMapper

internal class ScreensViewModel(
    private val screensContentMapper: ScreensContentMapper,
) : BaseViewModel() {

    /**
     * The flow starts empty, so the first result comes from searching the empty string.
     */
    internal val queryState: MutableStateFlow<String> = MutableStateFlow("")
    val state: LiveData<List<FlexibleItem>> = queryState.map { query ->
        screensContentMapper.search(query)
    }.asLiveData()
}
