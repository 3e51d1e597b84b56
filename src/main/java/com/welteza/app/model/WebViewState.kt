/*
 * Describes what a web view should show: a URL, saved Bundle state, or raw HTML.
 */
package com.welteza.app.model

import android.os.Bundle

sealed class WebViewState {
    data class StateUrl(val url: String) : WebViewState()
    data class StateBundle(val state: Bundle) : WebViewState()
    data class StateHtml(val html: String) : WebViewState()
}
