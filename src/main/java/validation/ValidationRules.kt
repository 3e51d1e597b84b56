package validation

import androidx.fragment.app.Fragment
import app.form.validation.EditTextInputWidget
import app.form.validation.SixDigitCodeCheck
import app.form.validation.ValidationRule

/** The names under which screens import the form rules of app.form.validation. */
fun requiredRule(id: Int, fragment: Fragment): ValidationRule =
    app.form.validation.requiredRule(id, fragment)

/** Whitespace-only text fails, as with requiredRule. */
fun notEmptyRule(id: Int, fragment: Fragment): ValidationRule = requiredRule(id, fragment)

typealias EditTextInput = EditTextInputWidget

val SixDigitCheck = SixDigitCodeCheck
