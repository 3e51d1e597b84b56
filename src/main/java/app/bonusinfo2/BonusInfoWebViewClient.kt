/*
 * After each page load, clears the WebView's back history when the fragment has requested a
 * reload, then syncs cookies.
 */
package app.bonusinfo2

import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

// todo: нужно запилить обработку ошибок
class BonusInfoWebViewClient(
    private val fragment: BonusInfoFragment
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Resetting the flag here means history is cleared only once per reload request.
        if (fragment.shouldReload){
            view?.clearHistory()
            fragment.shouldReload = false
        }
        super.onPageFinished(view, url)
        CookieSyncManager.getInstance().sync()
    }
}
