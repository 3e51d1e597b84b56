/*
 * Triggers paging while the user scrolls, by reading the list's positions from the shared layout
 * manager and asking the history view model to load more.
 */
package history2

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import history2.HistoryViewModel.State

internal class HistoryScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: HistoryFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(layoutManager) {
            val visibleItemCount = childCount
            val lastVisibleItem = findLastVisibleItemPosition()

            val totalItemCount = itemCount

            // Request the next page once the end of the list is close
            val isAPIPreferable = (visibleItemCount + lastVisibleItem + 2) >= totalItemCount
            if (isAPIPreferable) {
                with(fragment.historyViewModel) {
                    // All four gates must allow it, so no new page starts while paging is
                    // exhausted, or a page load, refresh or error blocks it.
                    if (pagingState.canLoadMore && !isPagingBlocked && !isRefreshBlocked && !isErrorBlocked) {
                        cancelJob()
                        setState(State.PAGING)
                    }
                }
            }
        }
    }
}
