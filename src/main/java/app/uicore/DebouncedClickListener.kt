/*
 * Drops clicks that come within delayMillis of the last accepted one: with 750 ms, of clicks at
 * 1000 and 1500 ms only the first runs.
 */
package app.uicore

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: (View) -> Unit,
    private val delayMillis: Long = 750,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < delayMillis) return
        lastClickTime = SystemClock.elapsedRealtime()
        action(v)
    }
}
