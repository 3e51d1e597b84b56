/*
 * Read-only view of the rating dialog's state that the fragment renders.
 */
package dorreNo

import app.popup.LoadingButtonModel

interface DorreNoState {
    val isLiked: Boolean
    val isDisliked: Boolean
    val isLoading: Boolean
    val sendButton: LoadingButtonModel
}
