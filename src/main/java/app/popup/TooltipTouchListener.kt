package app.popup

import android.view.MotionEvent
import android.view.View

/**
 * Swipe to dismiss: a sideways drag moves and fades the view; past a third of its width the view
 * slides out and collapses, and HideAnimationListener dismisses the popup. A shorter drag springs
 * back, and a touch that hardly moves stays a click.
 */
class TooltipTouchListener(
    val view: View,
    val holder: Any,
) : View.OnTouchListener {

    private var downX = 0f
    private var swiping = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val width = view.width.coerceAtLeast(1)
        val deltaX = event.rawX - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!swiping && Math.abs(deltaX) > view.resources.displayMetrics.density * 8) swiping = true
                if (swiping) {
                    view.translationX = deltaX
                    view.alpha = 1f - Math.min(1f, Math.abs(deltaX) / width)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                swiping = false
                if (event.actionMasked == MotionEvent.ACTION_UP && Math.abs(deltaX) > width / 3f) {
                    val params = view.layoutParams
                    view.animate().translationX(Math.signum(deltaX) * width).alpha(0f)
                        .setListener(HideAnimationListener(this, params, view.height))
                } else {
                    view.animate().translationX(0f).alpha(1f).setListener(null)
                }
                return true
            }
        }
        return false
    }
}
