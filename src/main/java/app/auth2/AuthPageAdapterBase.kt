/*
 * Adds a view state builder for the auth page to a form.
 */
package app.auth2

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class AuthPageAdapterBase(
    inputModels: List<ValidatedInput2>,
): FormState(inputModels) {

    abstract fun createViewState(): AuthPageViewStateModel
}
