/*
 * Lets a single scrollable child live inside a ViewPager2, or inside an axis set by XML, by
 * deciding during each gesture whether ancestors may take over the touch stream. It only acts when
 * the child can scroll along the resolved axis. On ACTION_DOWN it records the start point and
 * blocks all ancestors from intercepting. Once a move passes the touch slop, it compares weighted
 * dx and dy. It then allows interception again if the gesture runs across the axis, or if the
 * child cannot scroll further that way. downX and downY carry state from the down event to the
 * later move events.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.navigation.actions.StyleableIds
import kotlin.math.absoluteValue
import kotlin.math.sign

open class NestedScrollableHost: FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The system's scaled touch slop in pixels; until one weighted axis exceeds it, ancestors
        // stay blocked after ACTION_DOWN.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        orientation =
            attrs?.let {
                context.obtainStyledAttributes(attrs, StyleableIds.nestedScrollableHostAttrs).run {
                    // Reads the first attribute of the styleable set. Only 0 or 1 are kept, so an
                    // absent or other value leaves orientation null, and the axis must then come
                    // from a ViewPager2 ancestor.
                    val index = getInt(0, -1)

                    recycle()

                    when (index) {
                        0 -> 0
                        1 -> 1
                        else -> null
                    }
                }
            }
    }

    private val touchSlop: Int

    /**
     * 0 = horizontal, 1 = vertical
     */
    private val orientation: Int?
    private var downX: Float = 0f
    private var downY: Float = 0f

    private val child: View? get() = if (childCount > 0 ) getChildAt(0) else null

    /**
     * Walks up the parent chain and returns the nearest ViewPager2, or null when the chain ends
     * without one; it is recomputed on every intercept call.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * The sign is inverted because a finger moving by +dx drags content toward its start: dx = +30
     * becomes canScrollHorizontally(-1). Only the first child is asked, and no child gives false.
     */
    private fun canScroll(delta: Float, orientation: Int): Boolean {
        return when (orientation) {
            0 -> child?.canScrollHorizontally(-delta.sign.toInt()) ?: false
            1 -> child?.canScrollVertically(-delta.sign.toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A pager ancestor's axis wins over the XML attribute; with neither, the host only defers
        // to FrameLayout.
        val orientation = parentViewPager?.orientation ?: this.orientation ?: return super.onInterceptTouchEvent(e)

        // Early return if child can't scroll in same direction as parent
        if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(e)
        }

        when {
            e.action == MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Keep the parents from intercepting until the gesture direction is known
                parent.requestDisallowInterceptTouchEvent(true)
            }
            e.action == MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half
                val scaledDx =
                    dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy =
                    dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Example with a horizontal pager and a touchSlop of 8: dx = 20 and dy = 12
                    // give scaledDx 10 and scaledDy 12. 12 passes the slop and exceeds 10, so the
                    // gesture counts as perpendicular.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
