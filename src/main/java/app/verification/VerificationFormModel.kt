/*
 * Form state whose subclasses must say whether its inputs are editable.
 */
package app.verification

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class VerificationFormModel(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract val isEditable: Boolean
}
