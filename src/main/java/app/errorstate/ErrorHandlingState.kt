package app.errorstate

import errormessage.ErrorMessageHandler

/**
 * Three independent mutable flags; nothing here keeps them mutually exclusive.
 */
class ErrorHandlingState(val errorMessageHandler: ErrorMessageHandler) {
    var hasErrorMessage: Boolean = false
    var isLoading: Boolean = false
    var isRetryShown: Boolean = false
}
