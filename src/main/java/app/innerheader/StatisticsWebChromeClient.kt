/*
 * Forwards each non-null browser console message from the web view to the fragment's logger under
 * a fixed debug tag, then returns the default handling result.
 */
package app.innerheader

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class StatisticsWebChromeClient(private val fragment: StatisticsWebFragment) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
            fragment.logger.logWithTag(
                "level = ${it.messageLevel()}, " +
                        "message = ${it.message()}, " +
                        "source_id = ${it.sourceId()}",
                "WEB_VIEW_DEBUG_TAG"
            )
        }
        // The default result leaves the message treated as unhandled.
        return super.onConsoleMessage(consoleMessage)
    }
}
