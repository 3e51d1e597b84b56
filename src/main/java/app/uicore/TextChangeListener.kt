/*
 * Forwards every text change of a validated input to its view model, keyed by the input's widget
 * id.
 */
package app.uicore

import app.form.validation.FormState
import app.form.validation.ValidatedInput

class TextChangeListener(
    private val viewModel: BaseInputViewModel<*>,
    private val input: ValidatedInput
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setFieldValue(input.widgetId, text)
    }
}
