package app.uicore

import android.view.View
import android.view.ViewConfiguration

/**
 * Helper needed to supply long click and cancel touch(swipe) answering
 * @param cancelTouchAction callback for ACTION_UP and slide motion events
 * */
class LongClickHelper(
    private val view: View,
    longClickAction: () -> Unit,
    internal val cancelTouchAction: () -> Unit
) {
    /**
     * A scaled slop of 16 px becomes 32 px here.
     */
    internal val touchSlop: Int =
        ViewConfiguration.get(view.context).scaledTouchSlop * 2 // doubled, so movement is detected less sensitively

    private val longClickListener = LongClickAdapter(longClickAction)
    private val touchListener = TouchListener(this@LongClickHelper)

    /**
     * Starts as null so the first setListening call always applies, whether true or false.
     */
    var isListening: Boolean? = null

    fun setListening(isListening: Boolean) {
        // Repeating the current state does nothing.
        if (isListening == this.isListening) return
        this.isListening = isListening

        if (isListening) {
            view.setOnLongClickListener(longClickListener)
            view.setOnTouchListener(touchListener)

        } else {
            view.setOnLongClickListener(null)
            view.setOnTouchListener(null)
        }
    }

    /**
     * Written by TouchListener; null while no gesture is being tracked.
     */
    internal var downX: Float? = null
    internal var downY: Float? = null
}
