/*
 * Pager tab that opens url in a web view fragment through the "url" argument. Its item id is
 * 122_000 plus the index, so index 2 gives 122_002.
 */
package app.tabs

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.web.WebViewFragment2

class WebPageTab(
    index: Int,
    val url: String,
) : FlexiblePageItem() {

    private val delayMillis = (122_000L + index)

    override fun getItemId(): Long {
        return delayMillis
    }

    override fun getFragment(): Fragment {
        return WebViewFragment2().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }
}
