/*
 * Wraps a normalized URL as content, and returns Empty when the input or normalization gives null.
 */
package app.webcontent

import app.util.normalizeUri

object WebContentFactory {

    fun fromUrl(url: String?): WebContent2 {
        return url?.normalizeUri()?.let { WebContent2.Url(it) } ?: WebContent2.Empty
    }
}
