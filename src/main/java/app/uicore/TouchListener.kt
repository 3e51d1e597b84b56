/*
 * Watches touches for LongClickHelper: a down stores the point, and an up, or any other event past
 * touchSlop, clears it and calls cancelTouchAction. Every branch returns false, so the view's own
 * handling, including long-click detection, still runs.
 */
package app.uicore

import android.view.MotionEvent
import android.view.View
import com.welteza.app.model.PointFloat

class TouchListener(
    private val owner: LongClickHelper
) : View.OnTouchListener {
    /**
     * Touch coordinates are taken as view.x + motionEvent.x (and the same for y)
     * */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if(view == null || motionEvent == null) return false

        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // view.x plus the event's x gives a point in the parent's coordinates.
                val currentPoint = PointFloat(
                    x = view.x + motionEvent.x,
                    y = view.y + motionEvent.y
                )

                owner.downX = currentPoint.x
                owner.downY = currentPoint.y

                false
            }

            MotionEvent.ACTION_UP -> {
                owner.downX = null
                owner.downY = null
                owner.cancelTouchAction()

                false
            }

            else -> {
                val currentPoint = PointFloat(
                    x = view.x + motionEvent.x,
                    y = view.y + motionEvent.y
                )

                val safeDownX = owner.downX
                val safeDownY = owner.downY

                // Events after an up or an earlier cancel have no stored point and are ignored, so
                // cancelTouchAction runs once per gesture.
                if(safeDownX != null && safeDownY != null) {
                    val downPoint = PointFloat(safeDownX, safeDownY)
                    val xDiff = Math.abs(currentPoint.x - downPoint.x)
                    val yDiff = Math.abs(currentPoint.y - downPoint.y)
                    // With touchSlop 16, a down at (100, 200) and a move to (110, 220) give yDiff
                    // 20, which cancels.
                    val safeTouchSlop = owner.touchSlop.toFloat()

                    // swipe action
                    if (xDiff > safeTouchSlop || yDiff > safeTouchSlop) {
                        owner.downX = null
                        owner.downY = null
                        owner.cancelTouchAction()
                    }
                }

                false
            }
        }
    }
}
