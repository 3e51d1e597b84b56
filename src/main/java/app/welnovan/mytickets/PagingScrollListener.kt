package app.welnovan.mytickets

import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class PagingScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: MyTicketsFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItem = layoutManager.I()
        val visibleItemCount = layoutManager.a1()
        val totalItemCount = layoutManager.M()

        val prefetchCount = 2

        // Example: firstVisibleItem 15, visibleItemCount 5 and prefetch 2 give 22, so a load
        // starts once totalItemCount is 22 or less.
        val isNearEndOfList = (firstVisibleItem + visibleItemCount + prefetchCount) >= totalItemCount
        if (isNearEndOfList) {
            val viewModel = fragment.viewModel
            val state = viewModel.ticketsState

            // No paging before the first load or after an error; onScrolled fires often, so both
            // loading checks keep it to one request.
            if (state.isLoaded && state.loadError == null) {
                val isLoading = viewModel.loadingJob?.isActive == true ||
                        viewModel.isLoadingTickets.value == true
                if (!isLoading) {
                    // A missing pagination object counts as not last page.
                    val isLastPage = state.ticketsWithPagination?.pagination?.isLastPage == true
                    if (!isLastPage) {
                        viewModel.loadTickets(true)
                    }
                }
            }
        }
    }
}
