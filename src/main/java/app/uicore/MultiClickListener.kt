/*
 * Runs action only on the fifth click of a rapid series, then resets the count.
 */
package app.uicore

import android.view.View

class MultiClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L
    private var clickCount = 0

    override fun onClick(view: View?) {
        val totalClickThresholdInMillis = 500L
        val clickTime = System.currentTimeMillis()

        var isAccessed = false

        // A gap over 500 ms restarts the count; for example, clicks at 0, 100, 200, 300 and 400 ms
        // fire on the fifth.
        if (clickTime - lastClickTime > totalClickThresholdInMillis) clickCount = 0
        clickCount += 1
        if (clickCount >= 5) {
            isAccessed = true
        }
        lastClickTime = clickTime
        if (isAccessed) {
            action()
            lastClickTime = 0L
            clickCount = 0
        }
    }
}
