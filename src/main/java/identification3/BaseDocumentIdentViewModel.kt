/*
 * Abstract form state that passes the validated inputs on to FormState and requires subclasses to
 * build a DocumentIdentViewState.
 */
package identification3

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class BaseDocumentIdentViewModel(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels) {

    abstract fun createViewState(): DocumentIdentViewState
}
