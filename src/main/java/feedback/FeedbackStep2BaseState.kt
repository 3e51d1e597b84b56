/*
 * Base form state for the second feedback step, adding a button model and a sending query.
 */
package feedback

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class FeedbackStep2BaseState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun createState(): LoadingButtonModel

    abstract fun isSending(): Boolean
}
