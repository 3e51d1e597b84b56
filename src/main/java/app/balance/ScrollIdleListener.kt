/*
 * Once scrolling stops and the balance holder is found, it detaches the fragment's scroll
 * listener, resets the animation coordinator and starts the holder's animation. With no holder
 * found, nothing changes.
 */
package app.balance

import androidx.recyclerview.widget.RecyclerView

internal class ScrollIdleListener(
    private val fragment: BalanceFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.findBalanceHolder()?.let { holder ->
                fragment.binding?.recyclerView?.removeOnScrollListener(fragment.scrollListener.value)
                fragment.viewModel.animationCoordinator.reset()
                holder.animator.start()
            }
        }
    }
}
