/*
 * Widget that exposes a GroupedDigitsValidator, built from the same rules and widgetId, as its
 * state.
 */
package app.form.validation

class GroupedDigitsWidget(rules: List<ValidationRule>, editTextInputWidget: EditTextInputWidget) :
    ValidatedInput(editTextInputWidget, rules, true) {
    private val validator = GroupedDigitsValidator(rules, widgetId)
    override val state: ValidatedInput2
        get() = validator
}
