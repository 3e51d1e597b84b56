package utils

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Full screen hides the status and navigation bars (a swipe shows them for a moment) and lets the
 * content draw behind them; otherwise the bars are shown again.
 */
fun applyFullScreen(activity: Activity, fullScreen: Boolean) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (fullScreen) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
