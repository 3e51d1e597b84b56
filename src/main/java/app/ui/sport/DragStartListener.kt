/*
 * Starts a drag of a sport row when a finger first touches the view this listener is attached to.
 */
package app.ui.sport

import android.view.MotionEvent
import android.view.View

class DragStartListener(val holder: SportItemViewHolder) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            holder.itemTouchHelper?.getLayoutManager()?.startDrag(holder)
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
