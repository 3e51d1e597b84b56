/*
 * Subclasses WebViewClient without overrides, keeping default callback behavior.
 */
package app.innerheader

import android.webkit.WebViewClient

class EmptyWebViewClient : WebViewClient()
