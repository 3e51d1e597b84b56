/*
 * Forwards WebView chrome events to the hosting fragment: console output to its logger, load
 * progress to the view model, and file-picker requests to its activity result launcher.
 */
package app.webcontent

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FlowChromeClient(val host: WebGameFragment) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage != null) {
            host.logger.logWithTag(
                "level = ${consoleMessage.messageLevel()}, " +
                    "message = ${consoleMessage.message()}, " +
                    "source_id = ${consoleMessage.sourceId()}",
                "WEB_VIEW_DEBUG_TAG"
            )
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Feeds the flow that the view model combines with the view state into the progress bar
        // state.
        host.webGameViewModel.progressState.value = newProgress
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (fileChooserParams == null) {
            return super.onShowFileChooser(webView, filePathCallback, null)
        } else {
            // Kept on the fragment for the launched activity's result; returning true means the
            // callback is answered there.
            host.fileChooserCallback = filePathCallback
            host.activityResultLauncher.launch(fileChooserParams.createIntent())
            return true
        }
    }
}
