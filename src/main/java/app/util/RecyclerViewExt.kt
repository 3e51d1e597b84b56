package app.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's item view. */
val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context

fun RecyclerView.scrollToPositionThen(position: Int, onScrolled: () -> Unit) {
    // NO_POSITION and any other negative position are ignored, so onScrolled never runs.
    if (position == RecyclerView.NO_POSITION) return
    if (position >= 0) {
        // One-shot listener: it runs onScrolled at the first idle state, then unregisters itself.
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolled.invoke()
                    removeOnScrollListener(this)
                }
            }
        }
        val target = layoutManager?.findViewByPosition(position)
        if (target != null && layoutManager?.isViewPartiallyVisible(target, true, true) == true) {
            onScrolled.invoke()
            return
        }
        addOnScrollListener(listener)
        smoothScrollToPosition(position)
    }
}

fun RecyclerView?.scrollToTopIfNotEmpty() {
    // Skipped only when the adapter reports zero items. A null adapter still scrolls to 0.
    with(if (this?.adapter?.itemCount == 0) null else this) {
        this?.smoothScrollToPosition(0)
    }
}

/** What every content list of the app sets: no overscroll glow below API 31. */
fun RecyclerView.applyListDefaults() = disableOverScrollBelowApi31()
