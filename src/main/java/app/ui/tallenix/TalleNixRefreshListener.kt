/*
 * On swipe-to-refresh, posts into refreshingFlag whether talleNixRepository reports a time filter
 * as set.
 */
package app.ui.tallenix

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class TalleNixRefreshListener(
    val fragment: TalleNixFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment.viewModel) {
            // postValue hands the value over to the main thread, so observers of refreshing see it
            // after this call returns.
            refreshingFlag.postValue(talleNixRepository.isTimeFilterSet())
        }
    }
}
