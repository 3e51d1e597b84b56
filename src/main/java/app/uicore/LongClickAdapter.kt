/*
 * Runs the action on long click and returns true to consume it.
 */
package app.uicore

import android.view.View

class LongClickAdapter(
    private val longClickAction: () -> Unit
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        longClickAction()
        return true
    }
}
