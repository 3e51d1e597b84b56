/*
 * Required field that keeps its state in a UsernameValidator tied to the widget's id.
 */
package app.form.validation

class CodeInput(
    inputWidget: UsernameInputWidget,
    rules: List<ValidationRule>
) : ValidatedInput(
    widget = inputWidget,
    rules = rules,
    required = true
) {

    override val state = UsernameValidator(rules, widgetId)

}
