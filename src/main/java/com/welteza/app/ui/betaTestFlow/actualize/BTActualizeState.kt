/*
 * Three UI states for the actualize screen. Only Error carries data, an ErrorViewState to render.
 */
package com.welteza.app.ui.betaTestFlow.actualize

import app.error3.ErrorViewState

sealed class BTActualizeState {
    object Unauthorized: BTActualizeState()

    object Loading: BTActualizeState()

    data class Error(
        val viewState: ErrorViewState,
    ): BTActualizeState()
}
