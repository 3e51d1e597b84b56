package app.listeners2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.balance.BalanceFragment
import app.balance.BalanceViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

/**
 * The type target must have depends on the method called: BalanceFragment for onRefresh(), k_2 for
 * invoke().
 */
class BoundRefreshListener(val target: Any) : ListenerSet.Event<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (target as BalanceFragment).viewModel.refresh(BalanceViewModel.LoadingState.REFRESHING, true)
    }

    override fun invoke(listener: Any) {
        (target as com.google.android.exoplayer2.k_2).let {
            (listener as Player.Listener).onAvailableCommandsChanged(it.M)
        }
    }
}
