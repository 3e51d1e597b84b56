package briremex

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

/**
 * Waits for the main list to stop scrolling, then highlights the first championship shown and
 * stops listening.
 */
class BrireMexScrollListener(private val fragment: BrireMexFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val holder = fragment.findFirstChampionshipHolder() ?: return
        recyclerView.removeOnScrollListener(this)
        fragment.stopHighlightAnimation(holder)
    }
}
