/*
 * Receives string messages from a web page's JavaScript and turns them into app actions. "close"
 * and "refresh" call the matching callbacks. Any other message is parsed as JSON, and its deeplink
 * field is routed by the activity's router, or opened externally when it is a network URL. Every
 * call is logged and returns true.
 */
package app.support.chat

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import app.contract.AppLogger
import app.util.parseUri
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.uiCore.BaseActivity
import org.json.JSONObject

internal class WebViewJsBridge(
    private val logger: AppLogger,
    activity: FragmentActivity?,
    private val onCloseMessage: () -> Unit,
    private val onRefreshMessage: () -> Unit,
) {
    val activity = activity as? Activity

    /**
     * Called from page JavaScript, not from Kotlin; Android exposes only methods with this
     * annotation to scripts.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun onMessage(message: String?): Boolean {
        logger.logWithTag(
            value = "message from JS = $message",
            tag = "WEB_VIEW_DEBUG_TAG"
        )

        // A null message is logged and then ignored.
        if (message == null) return true

        if (message == "close") {
            onCloseMessage()
        } else if (message == "refresh") {
            onRefreshMessage()
        } else {
            // Malformed JSON, or any throw while routing or executing, is swallowed, so the call
            // still returns true.
            try {
                val json = JSONObject(message)
                val deeplinkStr = json.optString("deeplink")

                // The router is reachable only through a BaseActivity; for any other activity
                // navCmd is null, so only network URLs open.
                val navCmd = (activity as? BaseActivity<*>)?.router?.analyze(deeplinkStr.parseUri())

                if (navCmd != null) {
                    navCmd.execute(activity)
                } else if (URLUtil.isNetworkUrl(deeplinkStr)) {
                    // Если пришедший в сообщении URL — это не локальная ссылка, открываем ее в браузере.
                    ExternalLinkNavCmd(deeplinkStr).execute(activity)
                }
            } catch (e: Throwable) {/* do nothing */
            }
        }

        return true
    }
}
