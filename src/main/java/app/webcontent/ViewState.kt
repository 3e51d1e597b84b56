/*
 * Web game screen states; the view model starts in LoadingState and publishes changes through its
 * state flow.
 */
package app.webcontent

import app.error3.ErrorViewState
import app.webcontent.WebContent2 as WebContent

sealed class ViewState {
    object LoadingState : ViewState()

    data class ContentState(val content: WebContent) : ViewState()

    data class ErrorState(val error: ErrorViewState) : ViewState()

    object EmptyState : ViewState()
}
