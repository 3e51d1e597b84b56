/*
 * Loads more transactions while the list scrolls toward its end. When no user is loaded yet, it
 * reloads instead. Otherwise, if no page load is running and the transactions succeeded with a
 * last page that isn't final, it asks the view model for a PAGING state.
 */
package app.balance

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.TransactionsPage

internal class BalanceScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: BalanceFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

        // Подгружаем следующую страницу, когда до конца списка осталось не более пяти элементов.
        if (visibleItemCount + firstVisibleItemPosition + 5 >= totalItemCount) {
            val viewModel = fragment.viewModel
            if (viewModel.observeAndLoadUser.user == null) {
                viewModel.reload()
            } else if (!viewModel.isPagingInProgress) {
                val value = viewModel.transactions.value
                when (value.status) {
                    Status.SUCCESS -> {
                        val page: TransactionsPage? = value.requireData().lastOrNull()
                        // An empty list, or a page without isLast, counts as the last page, so
                        // paging stops.
                        val isLastPage = page?.page?.isLast ?: true
                        if (!isLastPage) {
                            viewModel.setLoadState(BalanceViewModel.LoadType.PAGING, forceRefresh = false)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
