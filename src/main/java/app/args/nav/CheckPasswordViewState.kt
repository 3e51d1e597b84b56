/*
 * Concrete form state for the password-check dialog, adding nothing to its base.
 */
package app.args.nav

import app.form.validation.ValidatedInput2

class CheckPasswordViewState(
    inputModels: List<ValidatedInput2>,
) : BaseCheckPasswordViewState(inputModels)
