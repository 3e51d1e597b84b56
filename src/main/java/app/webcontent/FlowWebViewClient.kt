/*
 * Watches WebView traffic for the hosting fragment: non-blank request URLs are appended to the
 * view model's URL log, URLs matching a restriction of the current check result get a local
 * response, and a pending reload clears history.
 */
package app.webcontent

import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.report.ReportEntry
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream

class FlowWebViewClient(val host: WebGameFragment) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        // Clearing history once the reloaded page finishes keeps back navigation from reaching
        // earlier pages.
        if (host.needsReload) {
            webView?.clearHistory()
            host.needsReload = false
        }
        super.onPageFinished(webView, url)

        CookieSyncManager.getInstance()
            .sync()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val urlString = request?.url?.toString()
        host.logger.logWithTag("url = $urlString", "WEB_VIEW_DEBUG_TAG")

        val viewModel = host.webGameViewModel
        if (urlString.isNullOrBlank().not()) {
            // Added in a coroutine under the view model's lock, since jsCheck copies and clears
            // this list.
            viewModel.launch {
                viewModel.lockEntries {
                    viewModel.urlLog.add(ReportEntry(urlString!!, System.currentTimeMillis()))
                }
            }
        }

        // No check result means no restrictions and a null URL never matches; the first matching
        // regex ends the loop with a text/html response whose body is the about:blank bytes.
        viewModel.checkResult?.restrictions.orEmpty().forEach { restriction ->
            val restricted = urlString?.let { restriction.regex.containsMatchIn(it) } ?: false
            if (restricted) {
                host.logger.logWithTag("denied url = $urlString, make response: about:blank", "WEB_VIEW_DEBUG_TAG")

                val urlBytes = "about:blank".toByteArray()
                return WebResourceResponse("text/html", "UTF-8", ByteArrayInputStream(urlBytes))
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        host.logger.logWithTag("url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
        return super.shouldOverrideUrlLoading(view, request)
    }
}
