/*
 * Text listener that forwards each new text of one field to setFieldValue under that field's
 * widgetId.
 */
package app.uicore

import app.form.validation.ValidatedInput

class FieldTextSetter(
    private val viewModel: BaseInputViewModel<*>,
    private val field: ValidatedInput,
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setFieldValue(field.widgetId, text)
    }

}
