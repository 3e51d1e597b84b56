/*
 * Pull-to-refresh listener that cancels the history view model's running job, then moves it to
 * REFRESHING.
 */
package history2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import history2.HistoryViewModel.State

internal class HistoryRefreshListener(
    private val fragment: HistoryFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment.historyViewModel) {
            cancelJob()
            setState(State.REFRESHING)
        }
    }
}
