/*
 * Three ways to supply page content: a URL, raw HTML, or a cache id.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class WebContent : Serializable {
    data class Url(val url: String) : WebContent()
    data class Html(val html: String) : WebContent()
    data class CachedHtml(val cacheId: String) : WebContent()
}
