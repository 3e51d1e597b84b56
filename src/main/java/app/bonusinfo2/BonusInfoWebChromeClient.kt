/*
 * Shows the binding's progress bar while a page is loading and hides it once the reported progress
 * reaches 100.
 */
package app.bonusinfo2

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.binding.WebStatesBinding
import app.util.setVisibleOrGone

// todo: нужно запилить обработку ошибок
class BonusInfoWebChromeClient(
    val progressHolder: WebStatesBinding
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, progress: Int) {
        // Any value other than exactly 100 keeps the bar visible.
        progressHolder.progressBar.setVisibleOrGone(progress != 100)
    }
}
