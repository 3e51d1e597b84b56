/*
 * Holds a logger and the given activity, narrowed to Activity or null.
 */
package app.support.chat

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.contract.AppLogger

internal class WebViewHost(
    val logger: AppLogger,
    activity: FragmentActivity?,
) {
    val activity = activity as? Activity
}
