/*
 * Serves two callbacks from one target object. A deferred dispatch casts the target to a String
 * and passes it to the provided RefreshTarget, while a swipe refresh casts it to the tickets
 * fragment and reloads that fragment's data.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.welnovan.mytickets.MyTicketsFragment
import deferred.DeferredSource
import deferred.ValueProvider

class RefreshHandler(
    val target: Any?
) : DeferredSource.Handler, SwipeRefreshLayout.OnRefreshListener {

    override fun dispatch(provider: ValueProvider) {
        val value = target as String
        (provider.get() as RefreshTarget).refresh(value)
    }

    override fun onRefresh() {
        val fragment = target as MyTicketsFragment
        val viewModel = fragment.viewModel
        viewModel.mutableIsLoading.postValue(true)
        // The stored page is cleared before the tickets load starts, and the drive data is
        // reloaded after it.
        viewModel.store.ticketsPage = null
        viewModel.loadTickets(true)
        viewModel.driveRepository.reload()
    }
}
