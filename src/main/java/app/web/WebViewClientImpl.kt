/*
 * Plain WebViewClient subclass with no overrides, so default page handling applies.
 */
package app.web

import android.webkit.WebViewClient

class WebViewClientImpl() : WebViewClient()
