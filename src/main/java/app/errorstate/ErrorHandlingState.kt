/*
 * Mutable flags for loading, error message and retry display, kept next to the message handler.
 */
package app.errorstate

import app.ui.dialogs.ErrorMessageHandler

class ErrorHandlingState(val errorMessageHandler: ErrorMessageHandler) {
    var hasErrorMessage: Boolean = false
    var isLoading: Boolean = false
    var isRetryShown: Boolean = false
}
