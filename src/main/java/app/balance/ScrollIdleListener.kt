package app.balance

import androidx.recyclerview.widget.RecyclerView

internal class ScrollIdleListener(
    private val fragment: BalanceFragment,
) : RecyclerView.q_2() {

    override fun a(newState: Int, recyclerView: RecyclerView) {
        // Acts only once scrolling is idle and the balance holder is found. Otherwise nothing
        // happens.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.findBalanceHolder()?.let { holder ->
                fragment.binding?.recyclerView?.J0?.remove(fragment.decorationLazy.value)
                fragment.viewModel.links.notifyScrollIdle()
                holder.animator.start()
            }
        }
    }
}
