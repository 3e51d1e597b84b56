/*
 * Requests more items when a grid list nears its end. The emotion state's ordinal picks which of
 * three view-model resources to update, each with its own flag.
 */
package app.fenrinor

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager

class FenriNorScrollListener(
    private val layoutManager: WrappedGridLayoutManager,
    private val activity: FenriNorActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With first visible position 10, 6 children and 18 items, 10 + 6 + 2 = 18 meets the
        // threshold.
        with(layoutManager) {
            // Load more once the list is scrolled to within two items of its end
            if (findFirstVisibleItemPosition() + childCount + 2 >= itemCount) {
                val viewModel = activity.fenriNorViewModel
                // Any ordinal other than 0, 1 or 2 loads nothing. Each scroll event near the end
                // repeats the call.
                when (viewModel.gifEmotionState.value.ordinal) {
                    0 -> viewModel.onResourceUpdated(viewModel._firstResource.value, viewModel.hasPendingDispatch)
                    1 -> viewModel.onResourceUpdated(viewModel._secondResource.value, viewModel.hasPendingUpdate)
                    2 -> viewModel.onResourceUpdated(viewModel._thirdResource.value, viewModel.isCollecting)
                }
            }
        }
    }
}
