/*
 * Abstract form state built from validated inputs, which the password-check dialog and its view
 * model are typed against.
 */
package app.args.nav

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class BaseCheckPasswordViewState(
    inputModels: List<ValidatedInput2>,
) : FormState(inputModels)
