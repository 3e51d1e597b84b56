/*
 * Vertical grid layout manager whose smooth scrolls are built from a mutable scroll mode and
 * speed. smoothScrollToPosition drops negative targets, picks a scroller from scrollMode, sets the
 * target and starts it. The scroller is one of two nested LinearSmoothScroller subclasses or a
 * plain LinearSmoothScroller. Both nested scrollers turn scrollSpeed into milliseconds per pixel
 * by dividing it by the screen density. The centred one also replaces the snap distance so the
 * item's midpoint meets the list's midpoint.
 */
package com.welteza.app.uiCore.listCore

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import adapter.ScrollPosition

class WrappedGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount, VERTICAL, false) {

    /**
     * Read on every smoothScrollToPosition call, so a change applies to the next scroll only, not
     * to one already running.
     */
    var scrollMode: ScrollPosition = ScrollPosition.DEFAULT

    var scrollSpeed: Float = 25f

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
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
        // Used as an expression, this when must cover every ScrollPosition entry, so a new entry
        // fails to compile until it gets a branch here.
        val scroller = when (scrollMode) {
            ScrollPosition.DEFAULT -> ManagerSmoothScroller(
                contextSafe,
                this,
                scrollSpeed
            )
            ScrollPosition.CENTER -> CenteredSmoothScroller(contextSafe, scrollSpeed)
            ScrollPosition.TOP -> LinearSmoothScroller(contextSafe)
        }

        try {
            // The target must be set before startSmoothScroll hands the scroller to the
            // RecyclerView.
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        } catch (e: Throwable) {
        }
    }

    class ManagerSmoothScroller(
        context: Context,
        val layoutManager: GridLayoutManager,
        val speed: Float
    ) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return layoutManager.computeScrollVectorForPosition(targetPosition)
        }

        /**
         * Milliseconds per pixel: 25 at 480 dpi gives about 0.052, so a larger scrollSpeed makes
         * the scroll slower.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed / displayMetrics.densityDpi
        }
    }

    class CenteredSmoothScroller(context: Context, val speed: Float) : LinearSmoothScroller(context) {

        /**
         * Ignores snapPreference and returns the distance between midpoints: a view at 100..300 in
         * a box 0..1000 gives 500 - 200 = 300.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            val viewMid = (viewStart + (viewEnd - viewStart) / 2)
            val boxMid = (boxStart + (boxEnd - boxStart) / 2)

            return (boxMid - viewMid)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed / displayMetrics.densityDpi
        }
    }
}
