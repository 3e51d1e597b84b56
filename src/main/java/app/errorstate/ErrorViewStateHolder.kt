/*
 * Wraps one ErrorViewState as a read-only property.
 */
package app.errorstate

import app.error3.ErrorViewState

class ErrorViewStateHolder(val errorViewState: ErrorViewState)
