/*
 * Sealed set of web content sources: nothing, a URL, raw HTML, HTML with a base URL, or a saved
 * bundle.
 */
package app.webcontent

import android.os.Bundle

sealed class WebContent2 {
    object Empty : WebContent2()
    data class Url(val url: String) : WebContent2()
    data class Html2(val html: String) : WebContent2()
    data class HtmlWithBaseUrl(val html: String, val baseUrl: String) : WebContent2()
    data class Saved(val bundle: Bundle) : WebContent2()
}
