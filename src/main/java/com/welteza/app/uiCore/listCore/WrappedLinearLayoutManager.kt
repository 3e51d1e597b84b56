/*
 * Linear layout manager, vertical by default, whose smooth scroll skips negative targets, builds a
 * scroller chosen by scrollMode and starts it. scrollSpeed sets the per-inch time for two of the
 * three scrollers. The DEFAULT scroller snaps the target to the start and asks this manager for
 * the direction. The CENTER scroller lines up midpoints, and TOP uses the library scroller
 * unchanged.
 */
package com.welteza.app.uiCore.listCore

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import adapter.ScrollPosition

class WrappedLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    @RecyclerView.Orientation orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    var scrollMode: ScrollPosition = ScrollPosition.DEFAULT

    var scrollSpeed: Float = 25f

    /** Offset in dp that callers give a centred smooth scroll. */
    var smoothOffsetInDp: Float = 0f

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Exceptions from the base layout pass are caught and their stack trace printed instead of
     * being thrown to the RecyclerView.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (position < 0) {
            return
        }

        val contextSafe = recyclerView.context
        val scroller = when (scrollMode) {
            ScrollPosition.DEFAULT -> ManagerSmoothScroller(
                contextSafe,
                this,
                scrollSpeed
            )

            ScrollPosition.CENTER -> CenteredSmoothScroller(contextSafe, scrollSpeed)
            // This branch passes neither scrollSpeed nor a snap rule, so the library's own speed
            // and snapping apply.
            ScrollPosition.TOP -> LinearSmoothScroller(contextSafe)
        }

        try {
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        } catch (e: Throwable) {
        }
    }

    class ManagerSmoothScroller(
        context: Context,
        val layoutManager: LinearLayoutManager,
        val speed: Float
    ) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        /**
         * Returning the direction toward targetPosition lets the scroller keep moving while the
         * target view is not yet laid out.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return layoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed / displayMetrics.densityDpi
        }
    }

    class CenteredSmoothScroller(context: Context, val speed: Float) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Integer halves round toward zero: a view at 0..101 has midpoint 50, so odd sizes can
            // end one pixel off centre.
            val viewMid = (viewStart + (viewEnd - viewStart) / 2)
            val boxMid = (boxStart + (boxEnd - boxStart) / 2)

            return (boxMid - viewMid)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed / displayMetrics.densityDpi
        }

    }
}
