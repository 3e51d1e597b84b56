/*
 * Holds the three states of the identification web screen; Success carries the url to open and the
 * redirect url.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import app.error3.ErrorViewState

sealed class IdentWebViewState {
    object Loading : IdentWebViewState()

    data class Success(
        val url: String,
        val redirectUrl: String,
    ) : IdentWebViewState()

    data class Error(
        val errorViewState: ErrorViewState,
    ) : IdentWebViewState()
}
