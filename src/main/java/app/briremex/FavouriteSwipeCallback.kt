/*
 * Lets the user mark a top-match row as a favourite by swiping it to the right, without the row
 * ever being dismissed. The swipe threshold is 1.0 and both velocity thresholds are infinite, so
 * ItemTouchHelper never completes a swipe and the row springs back. While the row is dragged,
 * onChildDraw sets a flag on the holder once dX reaches the trigger width, and it paints a yellow
 * strip with a white star behind the row. When getMovementFlags is next asked about a flagged
 * holder, it passes that holder's match to swiped.
 */
package app.briremex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.banner.TopMatchOutrightViewHolder
import app.banner.TopMatchViewHolder
import app.util.AndroidUtils
import com.welteza.app.bet.R
import model.Match

internal class FavouriteSwipeCallback(
    context: Context,
    private val swiped: (Match) -> Unit
) : ItemTouchHelper.Callback() {

    private val bounds = RectF()
    private val paint = Paint()
    /**
     * Once dX exceeds this value, the yellow strip extends half of it past the row's left edge.
     */
    private val swipeOffset = context.resources.getDimensionPixelSize(R.dimen.smallSpace).toFloat()
    private val iconHorizontalOffset = context.resources.getDimensionPixelSize(R.dimen.top_favourites_width).toFloat()
    /**
     * A horizontal drag in pixels at or beyond this value arms the favourite action.
     */
    private val triggerThreshold = context.resources.getDimensionPixelSize(R.dimen.top_favourites_action_width).toFloat()
    /**
     * Null if the drawable cannot be loaded, in which case only the strip is drawn. The tint is
     * applied to the wrapped copy.
     */
    private val triggerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)?.let {
        val colorWhite = ContextCompat.getColor(context, R.color.baseWhite)
        val wrapped = DrawableCompat.wrap(it)
        DrawableCompat.setTint(wrapped, colorWhite)
        wrapped
    }

    init {
        paint.color = ContextCompat.getColor(context, R.color.baseYellow)
        AndroidUtils.initialize(context)
    }

    /**
     * This value and the two infinite velocities below mean no gesture ever counts as a finished
     * swipe, so onSwiped never fires and the row always returns to rest.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 1.0f
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return Float.MAX_VALUE
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return Float.MAX_VALUE
    }

    /**
     * Rows are never reordered, and long-press drag is off as well.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // marks the holder once the swipe has passed the action width
        val isLimitReached = dX >= triggerThreshold
        // This is recomputed on every frame, so dragging back below the threshold before release
        // disarms the action.
        if (viewHolder is TopMatchViewHolder) {
            viewHolder.effectActive = isLimitReached
        } else if (viewHolder is TopMatchOutrightViewHolder) {
            viewHolder.animating = isLimitReached
        }
        // The background is drawn before super moves the row, so the row covers the part of the
        // strip beneath it.
        drawSwipeBackground(c, recyclerView, viewHolder, dX)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun drawSwipeBackground(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        // Only rightward drags get a background, and a row at rest (dX 0) draws nothing.
        if (dX <= 0f) return

        // For example, with swipeOffset 8, a dX of 40 gives right 44, and a dX of 5 gives right 5.
        val right = if (dX > swipeOffset) {
            dX + swipeOffset / 2.0f
        } else {
            dX
        }

        val top = viewHolder.itemView.top.toFloat()
        val bottom = viewHolder.itemView.bottom.toFloat()
        bounds.set(0f, top, right, bottom)
        c.drawRect(bounds, paint)

        val iconDrawable = triggerDrawable
        if (iconDrawable != null) {
            val iconHeight = (iconDrawable.intrinsicHeight).toFloat()
            val iconWidth = (iconDrawable.intrinsicWidth).toFloat()
            // The icon is centred half the icon-column width to the left of the drag edge. For
            // example, dX 100, column 60 and icon 24 give iconX 100 − 30 − 12 = 58.
            val iconX = dX - iconHorizontalOffset / 2.0f - iconWidth / 2.0f
            // The icon is skipped while it lies entirely left of the row start.
            if (iconX + iconWidth >= 0f) {
                // bottom − height is the top, so this centres the icon vertically in the row.
                val iconY = bottom - viewHolder.itemView.height / 2.0f - iconHeight / 2.0f
                // The drawable is drawn at the origin of a translated canvas, and the canvas is
                // translated back so that super.onChildDraw sees it unchanged.
                c.translate(iconX, iconY)
                iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
                iconDrawable.draw(c)
                c.translate(-iconX, -iconY)
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // No swipe is allowed while the holder's own animation is running.
        return if ((viewHolder is TopMatchViewHolder) && (viewHolder.animatorSet.isRunning)) {
            0
        } else if ((viewHolder is TopMatchViewHolder) && (viewHolder.effectActive)) {
            // An armed holder fires the favourite callback here, and the returned 0 stops any
            // swipe so the row settles back.
            viewHolder.topMatch?.match?.let(swiped::invoke)
            0
        } else if ((viewHolder is TopMatchOutrightViewHolder) && (viewHolder.animating)) {
            viewHolder.match?.let(swiped::invoke)
            0
        } else if ((viewHolder !is TopMatchViewHolder) && (viewHolder !is TopMatchOutrightViewHolder)) {
            0
        } else {
            // swipe to the right only
            ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.RIGHT)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    /**
     * Left empty because the thresholds above stop a swipe from ever completing.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
