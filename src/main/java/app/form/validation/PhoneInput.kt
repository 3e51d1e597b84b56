/*
 * Required phone field whose state comes from FocusAwareValidator, built from the widget id, the
 * rules and UIPhoneRules.
 */
package app.form.validation

import com.welteza.app.model.UIPhoneRules

class PhoneInput(
    rules: List<ValidationRule>,
    inputWidget: PhoneInputWidget,
    uiPhoneRules: UIPhoneRules
) : ValidatedInput(
    widget = inputWidget,
    rules = rules,
    required = true
) {

    override val state = FocusAwareValidator(widgetId, rules, uiPhoneRules)

}
