/*
 * Watches page traffic for the statistics web view. The URL of each intercepted request is logged,
 * and cookies are flushed after each page finishes loading.
 */
package app.innerheader

import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class StatisticsWebViewClient(private val fragment: StatisticsWebFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        @Suppress("DEPRECATION")
        CookieSyncManager.getInstance().sync()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Runs off the main thread. Returning the default null lets the web view fetch the
        // resource itself.
        fragment.logger.logWithTag("url = ${request?.url?.toString()}", "WEB_VIEW_DEBUG_TAG")
        return super.shouldInterceptRequest(view, request)
    }
}
