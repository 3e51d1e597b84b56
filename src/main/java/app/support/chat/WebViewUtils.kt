/*
 * Exposes a WebViewJsBridge to page JavaScript under the name webInterface, so scripts can call
 * webInterface.onMessage with close, refresh or a JSON deeplink message.
 */
package app.support.chat

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.contract.AppLogger

internal fun WebView.attachJsBridge(
    logger: AppLogger,
    activity: FragmentActivity?,
    onCloseMessage: () -> Unit,
    onRefreshMessage: () -> Unit
) {
    addJavascriptInterface(
        WebViewJsBridge(
            logger = logger,
            activity = activity,
            onCloseMessage = onCloseMessage,
            onRefreshMessage = onRefreshMessage
        ),
        "webInterface"
    )
}
