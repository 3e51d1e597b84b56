/*
 * Form state base that adds one abstract query: whether the sign is enabled.
 */
package app.obrono

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class BaseObroNoState(
        inputModels: List<ValidatedInput2>
) : FormState(inputModels) {

    abstract fun isSignEnabled(): Boolean
}
