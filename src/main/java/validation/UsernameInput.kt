package validation

import app.form.validation.UsernameInputWidget
import app.form.validation.UsernameValidator
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule

/**
 * A required Telegram login field: its state is a UsernameValidator, so the "@" prefix the widget
 * keeps is not taken for an edit.
 */
class UsernameInput(
    textInputWidget: UsernameInputWidget,
    rules: List<ValidationRule>,
) : ValidatedInput(widget = textInputWidget, rules = rules, required = true) {

    override val state = UsernameValidator(rules, widgetId)
}
