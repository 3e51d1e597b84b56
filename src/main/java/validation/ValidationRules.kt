/*
 * Offers the app's validation pieces under local names: a required-text rule, the edit-text widget
 * type and the six-digit code check.
 */
package validation

import androidx.fragment.app.Fragment
import app.form.validation.EditTextInputWidget
import app.form.validation.SixDigitCodeCheck
import app.form.validation.ValidationRule
import app.form.validation.requiredRule

/** Whitespace-only text fails, as with app.form.validation's requiredRule. */
fun notEmptyRule(id: Int, fragment: Fragment): ValidationRule = requiredRule(id, fragment)

typealias EditTextInput = EditTextInputWidget

val SixDigitCheck = SixDigitCodeCheck
