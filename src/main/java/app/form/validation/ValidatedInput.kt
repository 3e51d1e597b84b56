package app.form.validation

/***
 * Wrapper for something that you want to display, but somehow also want to validate
 */
open class ValidatedInput(
        val widget: InputWidget,
        val rules: List<ValidationRule>,
        val required: Boolean
) {

    val widgetId = widget.getId() // a shortcut

    open val state = ValidatedInput2(widgetId, rules)

    /**
     * Returns false for a null state. A text difference is written but not reported. Only a
     * differing error is reported, with the result of widget.validate.
     */
    open fun applyState(state: ValidatedInput2?): Boolean {
        if (state == null) return false

        if (widget.getText() != state.value) {
            widget.setText(state.value)
        }

        return if (widget.getError() != state.errorMessage) {
            widget.validate(state.errorMessage)
        } else false
    }

}
