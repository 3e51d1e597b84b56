/*
 * Requests the next page of tickets when the main list is scrolled near its end. On each scroll it
 * compares the visible window with the item count. It loads only if tickets exist, the last load
 * did not fail, no load is running and the current page is not the last.
 */
package app.welnovan.mytickets

import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class PagingScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: MyTicketsFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount

        val prefetchCount = 2

        // Example: the first visible item is 8, with 5 on screen and 15 items in all, so 8+5+2 =
        // 15 ≥ 15 and loading starts two items before the end.
        val isNearEndOfList = (firstVisibleItem + visibleItemCount + prefetchCount) >= totalItemCount
        if (isNearEndOfList) {
            val viewModel = fragment.viewModel
            val state = viewModel.store

            if (state.hasLoadedTickets() && state.loadError == null) {
                val isLoading = viewModel.loadJob?.isActive == true ||
                        viewModel.mutableIsLoading.value == true
                if (!isLoading) {
                    val isLastPage = state.ticketsPage?.pagination?.isLast == true
                    if (!isLastPage) {
                        viewModel.loadTickets(true)
                    }
                }
            }
        }
    }
}
